/*
 * Loads the user's push messages ten at a time and sends read-marks to the server, both through
 * MessageCase. Each request is tied to the owner's lifecycle through compose(bindToLifecycle()).
 * Results go to the attached IMessageContract.View, so attach must run before either method is
 * called. getMessageList sets the loading flag to true when it starts and back to false on either
 * outcome.
 */
package com.sj56.hfw.presentation.message;

import androidx.databinding.ObservableBoolean;

import com.sj56.hfw.data.interactors.MessageCase;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.message.MessageListBody;
import com.sj56.hfw.data.models.message.MessageListResult;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.SharePrefrence;
import com.trello.rxlifecycle.LifecycleTransformer;

import org.apache.commons.lang3.StringUtils;

public class MessageViewModel extends BaseViewModel<IMessageContract.View> {
    public final ObservableBoolean loading = new ObservableBoolean(false);

    public MessageViewModel(LifecycleTransformer bindToLifecycle) {
        super(bindToLifecycle);
    }

    public void getMessageList(int page) {
        loading.set(true);
        MessageListBody body = new MessageListBody();
        // The stored user id must be numeric text, since Integer.parseInt throws on anything else;
        // when the id is empty, body.userId keeps its default value.
        String userId = new SharePrefrence().getUserId();
        if (!StringUtils.isEmpty(userId)) {
            body.userId = Integer.parseInt(userId);
        }
        body.page = page;
        body.pageSize = 10;
        new MessageCase().getMyPushMessageList(body).compose(bindToLifecycle()).subscribe(new BaseSubscriber<MessageListResult>() {
            @Override
            public void onSuccess(MessageListResult result) {
                loading.set(false);
                mView.success(result);
            }

            @Override
            public void onFailure(Throwable e) {
                loading.set(false);
                mView.loadFailure(e);
            }
        });
    }

    public void updateMyPushMessageSeen(int pushRecordId) {
        new MessageCase().updateMyPushMessageSeen(pushRecordId).compose(bindToLifecycle()).subscribe(new BaseSubscriber<ActionResult>() {
            @Override
            public void onSuccess(ActionResult result) {
                mView.updateReadSuccess();
            }

            @Override
            public void onFailure(Throwable e) {
                // A failed read-mark reaches the view through the same loadFailure callback as a
                // failed list load, and updateReadSuccess is not called.
                mView.loadFailure(e);
            }
        });
    }
}
