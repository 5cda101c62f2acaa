/*
 * Holds update information for a version check: text, package location, edition, title, size and
 * four boolean flags. Most fields are public and some also have accessors; forceUpdate and recent
 * have getters only, while packageSize and grayReleased have none and are reached through the
 * public fields.
 */
package com.sj56.hfw.data.models.auth;

public class VersionData {
    public String content;
    public String installationPackage;
    public String edition;
    public String title;
    public String packageSize;
    public boolean forceUpdate;//是否强制更新（true：强制）
    /**
     * isRecent returns this flag unchanged, so true here means no newer version, not that one
     * exists.
     */
    public boolean recent;//是否有最近版本 （true:无最近版本）
    public boolean reminder;//是否再次提醒更新（true：每一次都提示更新）
    public boolean grayReleased;//是否灰度发布(true：表示灰度过程中无法更新)

    public boolean isReminder() {
        return reminder;
    }

    public void setReminder(boolean reminder) {
        this.reminder = reminder;
    }

    public boolean isRecent() {
        return recent;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEdition() {
        return edition;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public String getInstallationPackage() {
        return installationPackage;
    }

    public void setInstallationPackage(String installationPackage) {
        this.installationPackage = installationPackage;
    }
}
