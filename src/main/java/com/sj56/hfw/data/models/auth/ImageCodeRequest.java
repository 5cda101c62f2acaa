/*
 * Public-field request of image code, image id, mini type and user phone strings.
 */
package com.sj56.hfw.data.models.auth;

public class ImageCodeRequest {
    public String imageCode;
    public String imageId;
    public String miniType;
    public String userPhone;
}
