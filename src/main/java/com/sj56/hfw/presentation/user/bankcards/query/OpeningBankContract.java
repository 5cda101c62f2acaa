/*
 * Declares the callback through which the supported-banks view receives the loaded bank list
 * result.
 */
package com.sj56.hfw.presentation.user.bankcards.query;

import com.sj56.hfw.data.models.bankcard.result.BankListResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface OpeningBankContract {
    public interface View extends IView {
        void getBankListSuccess(BankListResult result);
    }
}
