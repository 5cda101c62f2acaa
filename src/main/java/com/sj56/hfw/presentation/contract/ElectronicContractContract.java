/*
 * Declares the view callback the contract view model uses to report a successful signing-status
 * update.
 */
package com.sj56.hfw.presentation.contract;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

/**
 * 电子合同
 */

public interface ElectronicContractContract {

    interface View extends IView {
        void successFddStatus(ActionResult o);
    }
}
