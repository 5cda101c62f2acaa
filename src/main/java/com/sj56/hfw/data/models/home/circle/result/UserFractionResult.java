/*
 * ActionResult whose data is a UserFractionBean with two int scores, contentScores and
 * imageScores, and an openFraction boolean.
 */
package com.sj56.hfw.data.models.home.circle.result;

import com.sj56.hfw.data.models.api.action.ActionResult;

public class UserFractionResult extends ActionResult {

    private UserFractionBean data;

    public UserFractionBean getData() {
        return data;
    }

    public void setData(UserFractionBean data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so it can only be built through an existing UserFractionResult, as
     * in result.new UserFractionBean(). Unset scores read 0 and openFraction reads false, so a
     * missing flag looks the same as a false one.
     */
    public class UserFractionBean {

        private int contentScores;
        private int imageScores;
        private boolean openFraction;

        public int getContentScores() {
            return contentScores;
        }

        public void setContentScores(int contentScores) {
            this.contentScores = contentScores;
        }

        public int getImageScores() {
            return imageScores;
        }

        public void setImageScores(int imageScores) {
            this.imageScores = imageScores;
        }

        public boolean isOpenFraction() {
            return openFraction;
        }

        public void setOpenFraction(boolean openFraction) {
            this.openFraction = openFraction;
        }
    }
}
