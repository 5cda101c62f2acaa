/*
 * One option inside a filter group, holding its group's type and name, an option code and name,
 * and a selected flag.
 */
package com.sj56.hfw.data.models.home.position.bean;

import java.io.Serializable;

public class FilterItemBean implements Serializable {
    private int type;
    private String typeName;
    /**
     * An Integer rather than an int, so an option can have no code at all, which reads back as
     * null.
     */
    private Integer enumCode;
    private String enumName;
    /**
     * Starts false, and setSelected is the way a caller marks the option as chosen.
     */
    private boolean selected;

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Integer getEnumCode() {
        return enumCode;
    }

    public void setEnumCode(Integer enumCode) {
        this.enumCode = enumCode;
    }

    public String getEnumName() {
        return enumName;
    }

    public void setEnumName(String enumName) {
        this.enumName = enumName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
