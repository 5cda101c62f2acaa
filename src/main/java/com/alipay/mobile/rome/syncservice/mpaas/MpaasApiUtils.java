/*
 * Bridges the sync service and the mPaaS API. init registers a SyncToMpaasCallbackImpl so that
 * mPaaS calls reach the long-link sync service. The two onReceive methods convert sync-service
 * messages and commands into mPaaS model objects and dispatch them through SyncMpaasApi. In normal
 * flow, these are invoked from the callbacks that SyncToMpaasCallbackImpl registers.
 */
package com.alipay.mobile.rome.syncservice.mpaas;

import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncCommand;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;
import com.alipay.mobile.rome.mpaasapi.SyncMpaasApi;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;

public class MpaasApiUtils {
    private static final String LOGTAG = "MpaasApiUtils";

    public static void init() {
        // Catches Throwable, so any exception or error raised during registration is logged at
        // info level and swallowed instead of propagating.
        try {
            SyncMpaasApi.getInstance().registerSyncToMpaasCallback(new SyncToMpaasCallbackImpl());
        } catch (Throwable t) {
            LogUtils.i(LOGTAG, "init exception:" + t);
        }
    }

    public static void onReceiveMessage(SyncMessage pushMessage) {
        SyncMpaasApi.getInstance().syncDispatchMsg2Mpaas(convertMsg2Mpaas(pushMessage));
    }

    public static void onReceiveCommand(SyncCommand command) {
        SyncMpaasApi.getInstance().syncDispatchCmd2Mpaas(convertCmd2Mpaas(command));
    }

    private static com.alipay.mobile.rome.mpaasapi.model.SyncCommand convertCmd2Mpaas(SyncCommand pushCommand) {
        com.alipay.mobile.rome.mpaasapi.model.SyncCommand command = new com.alipay.mobile.rome.mpaasapi.model.SyncCommand();
        // A null command gives an empty mPaaS command rather than null, so the dispatch call
        // always receives an object.
        if (pushCommand == null) {
            return command;
        }
        LogUtils.i(LOGTAG, "onReceiveCommand: " + pushCommand.biz);
        command.biz = pushCommand.biz;
        command.command = pushCommand.command;
        command.commandData = pushCommand.commandData;
        command.id = pushCommand.id;
        command.userId = pushCommand.userId;
        return command;
    }

    private static com.alipay.mobile.rome.mpaasapi.model.SyncMessage convertMsg2Mpaas(SyncMessage pushMessage) {
        com.alipay.mobile.rome.mpaasapi.model.SyncMessage message = new com.alipay.mobile.rome.mpaasapi.model.SyncMessage();
        // As with commands, a null message is converted to an empty mPaaS message rather than
        // null.
        if (pushMessage == null) {
            return message;
        }
        LogUtils.i(LOGTAG, "onReceiveMessage: " + pushMessage.biz);
        message.biz = pushMessage.biz;
        message.hasMore = pushMessage.hasMore;
        message.id = pushMessage.id;
        message.msgData = pushMessage.msgData;
        message.userId = pushMessage.userId;
        return message;
    }
}
