/*
 * Callbacks the view model uses to report results to the withdrawal-method screen: the bind list,
 * the auth info for the zfb login, bind and unbind outcomes, and the bank card list.
 */
package com.sj56.hfw.presentation.user.mypay.withdraw;

import com.sj56.hfw.data.models.auth.AuthBindListResult;
import com.sj56.hfw.data.models.bankcard.bean.MyCardBean;
import com.sj56.hfw.presentation.base.viewmodel.IView;

import java.util.List;

public interface WithdrawWayContract {
    public interface View extends IView{
        /**
         * 获取授权绑定列表成功
         */
        void getBindListSuccess(AuthBindListResult bean);

        /**
         * 获取调用三方登录的信息成功
         */
        void getAuthInfoSuccess(String info);


        /**
         * 微信绑定成功
         */
        void wxBindPhoneSuccess();

        /**
         * 支付宝绑定成功
         */
        void zfbBindPhoneSuccess();

        /**
         * 解绑成功
         */
        void unBindSuccess(String type);

        /**
         * Delivers the user's bank cards; an empty list is valid and switches the screen to its
         * add-card prompt.
         */
        void getBankCardListSuccess(List<MyCardBean>data);
    }
}
