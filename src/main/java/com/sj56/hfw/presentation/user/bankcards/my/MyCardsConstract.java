/*
 * Declares the callbacks a my-cards view implements to receive the loaded card list, a successful
 * unbind and the real-name check result.
 */
package com.sj56.hfw.presentation.user.bankcards.my;

import com.sj56.hfw.data.models.bankcard.bean.MyCardBean;
import com.sj56.hfw.presentation.base.viewmodel.IView;

import java.util.List;

public interface MyCardsConstract {
    public interface View extends IView {
        void getBankCardListSuccess(List<MyCardBean> bankCardList);

        void unBindBankCardSuccess();

        void getIfRealNameSuccess(boolean isRealName);
    }
}
