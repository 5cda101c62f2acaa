/*
 * Callback that receives one boolean value through onUpload.
 */
package com.sj56.hfw.myinterface;

public interface UploadCallback {
    public void onUpload(boolean responseString);
}
