/*
 * Target type for Gson when it parses attendance QR code JSON. Gson fills the fields by name
 * without setters, and readers get them through the getters. The class is Serializable.
 */
package com.sj56.hfw.utils.scan_mpaas;

import java.io.Serializable;

/**
 * 考勤二维码内容：仓库码带 warehouseId，站点码带 demandId（均为加密串）；codeType "0" 入仓码，"1" 出仓码
 */
public class ClockingInScanResultBean implements Serializable {
    private String warehouseId;
    private String demandId;
    private String codeType;

    public String getWarehouseId() {
        return warehouseId;
    }

    public String getDemandId() {
        return demandId;
    }

    public String getCodeType() {
        return codeType;
    }
}
