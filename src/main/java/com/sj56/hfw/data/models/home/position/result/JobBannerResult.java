/*
 * Extends ActionResult with a list of banner entries, each carrying a show type, a URL and a video
 * cover URL, exposed through plain accessors.
 */
package com.sj56.hfw.data.models.home.position.result;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.util.List;

public class JobBannerResult extends ActionResult {
    private List<JobBannerBean> data;

    public List<JobBannerBean> getData() {
        return data;
    }

    public void setData(List<JobBannerBean> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so creating one directly in code requires an enclosing
     * JobBannerResult instance.
     */
    public class JobBannerBean {
        /**
         * An int, so it reads 0 when never set, unlike the String fields, which stay null.
         */
        private int showType;
        private String showUrl;
        private String showVideoCover;

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public String getShowUrl() {
            return showUrl;
        }

        public void setShowUrl(String showUrl) {
            this.showUrl = showUrl;
        }

        public String getShowVideoCover() {
            return showVideoCover;
        }

        public void setShowVideoCover(String showVideoCover) {
            this.showVideoCover = showVideoCover;
        }
    }
}
