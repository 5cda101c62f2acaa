package com.alipay.mobile.nebulax.engine.cube.view;

import com.alipay.mobile.nebulax.engine.api.NXView;
import com.alipay.mobile.nebulax.engine.api.bridge.NXBridge;
import com.alipay.mobile.nebulax.engine.api.model.GoBackCallback;
import com.alipay.mobile.nebulax.engine.common.base.BaseGoBackHandler;

/**
 * A back handler for Cube views in which going back inside the page is unsupported.
 */
public class GoBackHandler extends BaseGoBackHandler {

    public GoBackHandler(NXBridge bridge, NXView view) {
        super(bridge, view);
    }

    /**
     * Any non-null callback is told false, meaning the back press was not handled here; a null
     * callback is simply ignored.
     */
    @Override
    public void onGoBack(GoBackCallback goBackCallback) {
        // not support now;
        if (goBackCallback != null) {
            goBackCallback.afterProcess(false);
        }
    }
}
