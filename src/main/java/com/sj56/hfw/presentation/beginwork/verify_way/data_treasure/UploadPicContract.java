/*
 * Declares the empty View contract that UploadPicActivity implements.
 */
package com.sj56.hfw.presentation.beginwork.verify_way.data_treasure;

import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface UploadPicContract {
    interface View extends IView {

    }
}
