/*
 * Serializable record for one banner entry, holding an int sowingMapId and four strings:
 * actionTarget, sowingMapName, targetPath and sowingMapImgPath. The fields are public and also
 * have getters and setters, so a change made one way is seen the other way. HomeActionResult
 * carries a list of these as its data.
 */
package com.sj56.hfw.data.models.home;

import java.io.Serializable;

public class BannerBean implements Serializable {

    public int sowingMapId;
    public String actionTarget;
    public String sowingMapName;
    public String targetPath;
    public String sowingMapImgPath;

    public int getSowingMapId() {
        return sowingMapId;
    }

    public void setSowingMapId(int sowingMapId) {
        this.sowingMapId = sowingMapId;
    }

    public String getActionTarget() {
        return actionTarget;
    }

    public void setActionTarget(String actionTarget) {
        this.actionTarget = actionTarget;
    }

    public String getSowingMapName() {
        return sowingMapName;
    }

    public void setSowingMapName(String sowingMapName) {
        this.sowingMapName = sowingMapName;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public String getSowingMapImgPath() {
        return sowingMapImgPath;
    }

    public void setSowingMapImgPath(String sowingMapImgPath) {
        this.sowingMapImgPath = sowingMapImgPath;
    }
}
