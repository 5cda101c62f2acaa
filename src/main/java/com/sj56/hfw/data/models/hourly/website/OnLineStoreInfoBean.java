/*
 * Describes one store: its id, name, type and customer, a list of addresses with latitude and
 * longitude, two clock-in distances, the scanClock and siteClock settings, and sign-in and
 * sign-out QR code strings. Every value is stored as given and returned unchanged, and nothing
 * here validates, derives or converts. The same type serves as the single payload of
 * OnLineStoreDetailResult and as each list element of ScopeDomainResult.
 */
package com.sj56.hfw.data.models.hourly.website;

import java.io.Serializable;
import java.util.List;

public class OnLineStoreInfoBean implements Serializable {

    /**
     * getAddress and setAddress hand over the same list object without copying it. A change made
     * to the list after setAddress, or to the list getAddress returned, is seen by this bean. The
     * field is null until set.
     */
    private List<AddressBean> address;
    /**
     * clockInDistance and siteClockInDistance are separate values; neither is computed from the
     * other, and both read null until set.
     */
    private Integer clockInDistance;
    private Integer customerId;
    private String customerName;
    private Integer onlineStoreId;
    private String onlineStoreName;
    private String onlineStoreType;
    private String remark;
    private Integer scanClock;
    /**
     * The codes are held as plain strings and are not parsed or checked here.
     */
    private String signInQrCode;
    private String signOutQrCode;
    private Integer siteClock;
    private Integer siteClockInDistance;


    public Integer getSiteClockInDistance() {
        return siteClockInDistance;
    }

    public void setSiteClockInDistance(Integer siteClockInDistance) {
        this.siteClockInDistance = siteClockInDistance;
    }

    public List<AddressBean> getAddress() {
        return address;
    }

    public void setAddress(List<AddressBean> address) {
        this.address = address;
    }

    public Integer getClockInDistance() {
        return clockInDistance;
    }

    public void setClockInDistance(Integer clockInDistance) {
        this.clockInDistance = clockInDistance;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Integer getOnlineStoreId() {
        return onlineStoreId;
    }

    public void setOnlineStoreId(Integer onlineStoreId) {
        this.onlineStoreId = onlineStoreId;
    }

    public String getOnlineStoreName() {
        return onlineStoreName;
    }

    public void setOnlineStoreName(String onlineStoreName) {
        this.onlineStoreName = onlineStoreName;
    }

    public String getOnlineStoreType() {
        return onlineStoreType;
    }

    public void setOnlineStoreType(String onlineStoreType) {
        this.onlineStoreType = onlineStoreType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getScanClock() {
        return scanClock;
    }

    public void setScanClock(Integer scanClock) {
        this.scanClock = scanClock;
    }

    public String getSignInQrCode() {
        return signInQrCode;
    }

    public void setSignInQrCode(String signInQrCode) {
        this.signInQrCode = signInQrCode;
    }

    public String getSignOutQrCode() {
        return signOutQrCode;
    }

    public void setSignOutQrCode(String signOutQrCode) {
        this.signOutQrCode = signOutQrCode;
    }

    public Integer getSiteClock() {
        return siteClock;
    }

    public void setSiteClock(Integer siteClock) {
        this.siteClock = siteClock;
    }

    /**
     * One location of the store. Its own onlineStoreId is stored separately from the enclosing
     * bean's, and nothing here checks that the two match.
     */
    public static class AddressBean implements Serializable {

        /**
         * Boxed Doubles, so an unset coordinate reads null, and double lat = getLatitude() on such
         * an address throws NullPointerException.
         */
        private Double latitude;
        private Double longitude;
        private Integer onlineStoreId;
        private String remark;
        private String specificSite;

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public Integer getOnlineStoreId() {
            return onlineStoreId;
        }

        public void setOnlineStoreId(Integer onlineStoreId) {
            this.onlineStoreId = onlineStoreId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSpecificSite() {
            return specificSite;
        }

        public void setSpecificSite(String specificSite) {
            this.specificSite = specificSite;
        }
    }
}
