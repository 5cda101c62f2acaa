package com.alipay.mobile.rome.syncservice.model;

/**
 * 下行数据包
 */
public final class DownstreamDataRequest {

    /**
     * Where a downstream packet came from. processPacketSync in LongLinkCallbackImpl2 tags its
     * packets as mmtp.
     */
    public enum DataSource {
        mmtp, push, longlink
    }

    /**
     * Public and without accessors, unlike the other fields.
     */
    public String              pushId;
    private DataSource         dataSource;
    private byte[]             data;
    private String             tag;

    /**
     * get the value of dataSource
     */
    public final DataSource getDataSource() {
        return dataSource;
    }

    /**
     * set the value of dataSource.
     */
    public final void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * get the value of data
     */
    public final byte[] getData() {
        return data;
    }

    /**
     * set the value of data.
     */
    public final void setData(byte[] data) {
        this.data = data;
    }

    /**
     * get the value of tag
     */
    public final String getTag() {
        return tag;
    }

    /**
     * set the value of tag.
     */
    public final void setTag(String tag) {
        this.tag = tag;
    }
}
