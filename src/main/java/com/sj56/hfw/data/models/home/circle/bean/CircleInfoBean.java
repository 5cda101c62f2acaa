/*
 * Serializable circle record that also implements the adapter library's MultiItemEntity, so one
 * list can mix row kinds chosen by getItemType. It holds circle data (id, name, two image strings,
 * join status, short description, status) next to list-only state: an itemTitle and an isSelect
 * flag.
 */
package com.sj56.hfw.data.models.home.circle.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CircleInfoBean implements Serializable, MultiItemEntity {
    private String itemTitle;
    private boolean isSelect;
    /**
     * Row kind reported to the adapter; it is 0 until setItemType runs, so every bean never given
     * a type shares the adapter's type-0 layout.
     */
    private int itemType;
    private int circleId;
    private String circleImage;
    private String circleName;
    private int joinStatus;
    private String simpleDes;
    private String circleImageURL;
    private int status;

    /**
     * The boolean field isSelect is exposed as isSelect()/setSelect(boolean), bean naming for a
     * property called select.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public String getCircleImage() {
        return circleImage;
    }

    public void setCircleImage(String circleImage) {
        this.circleImage = circleImage;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public String getSimpleDes() {
        return simpleDes;
    }

    public void setSimpleDes(String simpleDes) {
        this.simpleDes = simpleDes;
    }

    public String getCircleImageURL() {
        return circleImageURL;
    }

    public void setCircleImageURL(String circleImageURL) {
        this.circleImageURL = circleImageURL;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setItemType(int itemType){
        this.itemType = itemType;
    }

    /**
     * Required by MultiItemEntity; returns whatever setItemType stored, with no mapping.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
