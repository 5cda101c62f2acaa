/*
 * An Intent that opens PhotoPreviewActivity, with typed setters that store the photo list, the
 * starting page, a delete flag and a bar flag as extras. Each setter uses a fixed key string, and
 * these keys must match the ones the preview activity reads.
 */
package com.sj56.hfw.presentation.release.selectphoto.intent;

import android.content.Context;
import android.content.Intent;

import com.sj56.hfw.presentation.release.selectphoto.PhotoPreviewActivity;

import java.util.ArrayList;

public class PhotoPreviewIntent extends Intent {

    public PhotoPreviewIntent(Context packageContext) {
        super(packageContext, PhotoPreviewActivity.class);
    }

    public void setPhotoPaths(ArrayList<String> photoPaths) {
        putStringArrayListExtra("extra_photos", photoPaths);
    }

    public void setCurrentItem(int currentItem) {
        putExtra("extra_current_item", currentItem);
    }

    public void setDeleteEnable(boolean deleteEnable) {
        putExtra("extra_delete_enable", deleteEnable);
    }

    public void setIsNoNeedBar(boolean isNoNeedBar) {
        putExtra("extra_is_noneed_bar", isNoNeedBar);
    }
}
