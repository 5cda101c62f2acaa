/*
 * Lists the screen callbacks the identity-check view model drives: code sent, code accepted or
 * rejected by the server, and ID number verified; network failures use loadFailure from IView.
 */
package com.sj56.hfw.presentation.user.mypay.forgetPayPsd;

import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.auth.CodeResult;
import com.sj56.hfw.data.models.user.CheckCodeResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface PersonalInformationProvingContract {
    interface View extends IView {
        /**
         * 发送验证码成功
         */
        void getCodeSuccess(CodeResult data);

        /**
         * 验证身份证成功
         *
         * @param actionResult
         */
        void successProvingIdCard(ActionResult actionResult);

        void checkCodeFile(CheckCodeResult result);

        void checkCodeSuccess(CheckCodeResult result);
    }
}
