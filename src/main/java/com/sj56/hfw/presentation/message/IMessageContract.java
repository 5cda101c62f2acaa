/*
 * Callbacks the message list view receives: a loaded page of results and a confirmed read-mark.
 */
package com.sj56.hfw.presentation.message;

import com.sj56.hfw.data.models.message.MessageListResult;
import com.sj56.hfw.presentation.base.viewmodel.IView;

public interface IMessageContract {
    interface View extends IView {
        void success(MessageListResult result);
        void updateReadSuccess();
    }
}
