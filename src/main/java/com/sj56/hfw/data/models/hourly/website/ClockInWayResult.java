/*
 * Carries clock-in settings beside what ActionResult holds, with one nested ClockInWayBean reached
 * through getData and setData. The bean holds two parallel groups of the same kinds of setting,
 * plus an open flag. One group is plain (clockDistance, scanClock, signInVerify, signOutVerify).
 * The other is prefixed site (siteClock, siteClockDistance, siteSignInVerify, siteSignOutVerify).
 */
package com.sj56.hfw.data.models.hourly.website;

import com.sj56.hfw.data.models.api.action.ActionResult;

import java.io.Serializable;

//线上门店打卡方式

public class ClockInWayResult extends ActionResult {

    private ClockInWayBean data;

    public ClockInWayBean getData() {
        return data;
    }

    public void setData(ClockInWayBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable itself, so it can go through Java serialization apart from the outer
     * result.
     */
    public static class ClockInWayBean implements Serializable {

        private Integer clockDistance;
        /**
         * A primitive, so it reads false until set, while every Integer field beside it reads
         * null. isOpen therefore never returns null.
         */
        private boolean open;
        private Integer scanClock;
        private Integer signInVerify;
        private Integer signOutVerify;
        private Integer siteClock;
        /**
         * The site group is independent of the plain group. Setting clockDistance to 500 leaves
         * siteClockDistance null, and no getter falls back from one to the other.
         */
        private Integer siteClockDistance;
        private Integer siteSignInVerify;
        private Integer siteSignOutVerify;

        public Integer getSiteClockDistance() {
            return siteClockDistance;
        }

        public void setSiteClockDistance(Integer siteClockDistance) {
            this.siteClockDistance = siteClockDistance;
        }

        public Integer getSiteSignInVerify() {
            return siteSignInVerify;
        }

        public void setSiteSignInVerify(Integer siteSignInVerify) {
            this.siteSignInVerify = siteSignInVerify;
        }

        public Integer getSiteSignOutVerify() {
            return siteSignOutVerify;
        }

        public void setSiteSignOutVerify(Integer siteSignOutVerify) {
            this.siteSignOutVerify = siteSignOutVerify;
        }

        public Integer getClockDistance() {
            return clockDistance;
        }

        public void setClockDistance(Integer clockDistance) {
            this.clockDistance = clockDistance;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public Integer getScanClock() {
            return scanClock;
        }

        public void setScanClock(Integer scanClock) {
            this.scanClock = scanClock;
        }

        public Integer getSignInVerify() {
            return signInVerify;
        }

        public void setSignInVerify(Integer signInVerify) {
            this.signInVerify = signInVerify;
        }

        public Integer getSignOutVerify() {
            return signOutVerify;
        }

        public void setSignOutVerify(Integer signOutVerify) {
            this.signOutVerify = signOutVerify;
        }

        public Integer getSiteClock() {
            return siteClock;
        }

        public void setSiteClock(Integer siteClock) {
            this.siteClock = siteClock;
        }
    }
}
