/*
 * Defines the view callback that receives a fetched system-message result; failures arrive through
 * the inherited loadFailure.
 */
package com.sj56.hfw.presentation.main.circle.msg;

import com.sj56.hfw.data.models.home.circle.result.SystemMsgResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface CircleMessageContract {

    interface View extends IView {
        void getMsgListSuccess(SystemMsgResult result);
    }
}
