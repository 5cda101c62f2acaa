/*
 * An exit handler for Cube views that never intercepts or asks for confirmation, and whose event
 * and exit hooks do nothing. How BaseExitHandler acts on these answers is decided in that base
 * class.
 */
package com.alipay.mobile.nebulax.engine.cube.view;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebulax.engine.api.bridge.NXBridge;
import com.alipay.mobile.nebulax.engine.api.model.ExitCallback;
import com.alipay.mobile.nebulax.engine.common.base.BaseExitHandler;

public class DefaultExitHandler extends BaseExitHandler {
    public DefaultExitHandler(NXBridge bridge) {
        super(bridge);
    }

    @Override
    protected boolean shouldIntercept() {
        return false;
    }

    @Override
    protected boolean shouldConfirm() {
        return false;
    }

    @Override
    protected void onEvent(String event, JSONObject params) {

    }

    @Override
    protected void onExit(ExitCallback exitCallback) {

    }
}
