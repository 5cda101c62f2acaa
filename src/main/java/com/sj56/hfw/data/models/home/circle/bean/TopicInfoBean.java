/*
 * Describes one topic with its circle name and a status code. The select flag has a setter, so
 * selection state lives on the same object as the topic data and can change after parsing.
 */
package com.sj56.hfw.data.models.home.circle.bean;

import java.io.Serializable;

public class TopicInfoBean implements Serializable {
    private int topicId;
    private String topicName;
    private String describe;
    private String circleName;
    /**
     * 1不可发帖
     */
    private int status;
    /**
     * select starts false for every parsed topic unless the response carries it.
     */
    private boolean select;

    public int getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getDescribe() {
        return describe;
    }

    public String getCircleName() {
        return circleName;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
