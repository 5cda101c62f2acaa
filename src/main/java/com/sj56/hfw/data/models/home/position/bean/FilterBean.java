/*
 * One filter group: an int type, a name and the FilterItemBean options under it. The type is
 * read-only, while the name and option list can be replaced. setEnumsList stores the caller's list
 * itself, not a copy.
 */
package com.sj56.hfw.data.models.home.position.bean;

import java.io.Serializable;
import java.util.List;

public class FilterBean implements Serializable {
    private int type;
    private String typeName;
    private List<FilterItemBean> enumsList;

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<FilterItemBean> getEnumsList() {
        return enumsList;
    }

    public void setEnumsList(List<FilterItemBean> enumsList) {
        this.enumsList = enumsList;
    }
}
