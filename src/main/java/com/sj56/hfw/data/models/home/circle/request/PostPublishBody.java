/*
 * Body with only setters for publishing a post into a circle and topic, with its text, image list
 * and score settings.
 */
package com.sj56.hfw.data.models.home.circle.request;

import java.io.Serializable;
import java.util.List;

public class PostPublishBody implements Serializable {
    /**
     * circleId and topicId are Integer, so they stay null when unset, while the int score fields
     * fall back to 0 and openFraction to false.
     */
    private Integer circleId;
    private Integer topicId;
    /**
     * postImage holds the given list reference rather than a copy, so later changes to that list
     * show up in the body.
     */
    private List<String> postImage;
    private String postContent;
    private boolean openFraction;
    private int contentScores;
    private int imageScores;

    public void setCircleId(Integer circleId) {
        this.circleId = circleId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public void setPostImage(List<String> postImage) {
        this.postImage = postImage;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public void setOpenFraction(boolean openFraction) {
        this.openFraction = openFraction;
    }

    public void setContentScores(int contentScores) {
        this.contentScores = contentScores;
    }

    public void setImageScores(int imageScores) {
        this.imageScores = imageScores;
    }
}
