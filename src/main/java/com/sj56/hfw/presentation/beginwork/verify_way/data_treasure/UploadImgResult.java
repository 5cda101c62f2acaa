/*
 * Read-only holder of an image upload response: a status code and a string data field carrying the
 * image id.
 */
package com.sj56.hfw.presentation.beginwork.verify_way.data_treasure;

/**
 * @Description 功能描述: 图片上传结果，data 为图片 id（code "10000" 为成功）
 */
public class UploadImgResult {
    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
