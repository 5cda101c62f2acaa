/*
 * One selectable reason whose name is fixed at construction; only the select flag can change
 * later, through setSelect.
 */
package com.sj56.hfw.data.models.home.circle.bean;

import java.io.Serializable;

public class DeleteReasonBean implements Serializable {
    private String name;
    private boolean select;

    public DeleteReasonBean(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
