/*
 * Plugin for the H5 container that handles two JS API actions sent by web pages and can push an
 * event back to the topmost page. onPrepare registers exitApp and onBtnClick with the event filter
 * so handleEvent receives them. handleEvent then branches on the type parameter to finish an
 * activity or post a tab bar visibility flag. sendToH5 sends appSwipeBack to the top page.
 */
package com.sj56.hfw.utils;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.h5container.service.H5Service;
import com.mpaas.framework.adapter.api.MPFramework;

public class MyJSApiPlugin extends H5SimplePlugin {
    public static final String TINY_TO_NATIVE = "exitApp";
    public static final String ON_BUTTON_CLICK = "onBtnClick";


    public MyJSApiPlugin() {
    }

    @Override
    public void onPrepare(H5EventFilter h5EventFilter) {
        super.onPrepare(h5EventFilter);
        h5EventFilter.addAction(TINY_TO_NATIVE);
        h5EventFilter.addAction(ON_BUTTON_CLICK);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext h5BridgeContext) {
        // Actions are compared case-insensitively; returning true marks the event handled, and
        // false reports it unhandled.
        String action = event.getAction();
        // 退出小程序
        if (TINY_TO_NATIVE.equalsIgnoreCase(action)) {
            String type = event.getParam().getString("type");
            if (type.equals("exit")) {
                // The type exit finishes an activity through ActivityController.
                ActivityController.getInstance().finishActivity();
            } else if (type.equals("tokenInvalid")) {
            }
            Log.e("MyJSApiPlugin", "handleEvent="+type);
            return true; // 设置已经处理该事件
        }else if(ON_BUTTON_CLICK.equalsIgnoreCase(action)){
            String type = event.getParam().getString("type");
            // hideTabBar posts false and showTabBar posts true under the key
            // workbench_isshow_tabbar; other types are only logged.
            if (type.equals("hideTabBar")) {
                //隐藏工作台TabBar
                EventBusUtil.post("workbench_isshow_tabbar",false);
            } else if (type.equals("showTabBar")) {
                //显示工作台TabBar
                EventBusUtil.post("workbench_isshow_tabbar",true);
            }
            Log.e("MyJSApiPlugin", "handleEvent="+type);
            return true;
        }
        Log.e("MyJSApiPlugin", "handleEvent=");
        return false;
    }

    public static void sendToH5() {
        H5Service h5Service = (H5Service) MPFramework.getExternalService(H5Service.class.getName());
        H5Page h5Page = h5Service.getTopH5Page();
        // With no H5 page on top nothing is sent; otherwise appSwipeBack goes out with an empty
        // JSON object and no callback.
        if (h5Page != null) {
            JSONObject data = new JSONObject();
            h5Page.getBridge().sendDataWarpToWeb("appSwipeBack", data, null);
        }
    }
}
