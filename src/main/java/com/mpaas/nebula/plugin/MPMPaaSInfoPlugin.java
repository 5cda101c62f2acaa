/*
 * Answers one H5 bridge action with a JSON object holding the page's mini-app id, the app key and
 * workspace id from the mPaaS properties, and, when one can be read, a channel list. handleEvent
 * takes only that action and hands the work to an executor, so the reply is sent later from
 * another thread through the bridge context. Channels come from a "channel.txt" resource served by
 * the page session's web provider, one entry per line.
 */
package com.mpaas.nebula.plugin;

import android.app.Application;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.util.MpaasPropertiesUtil;
import com.alipay.mobile.common.transport.utils.LogCatUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5IOUtils;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.io.UnsupportedEncodingException;

public class MPMPaaSInfoPlugin extends H5SimplePlugin {
    private final static String TAG = "MPaaSInfoPlugin";
    /**
     * Action name pages call; onPrepare adds it to the event filter so handleEvent is offered this
     * action.
     */
    public static final String API = "getMpaasInfo";

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.addAction(API);
    }

    @Override
    public boolean handleEvent(final H5Event event, final H5BridgeContext context) {
        String action = event.getAction();
        // Any other action returns false so the event is left to other handlers; true only means
        // the call was taken, since the reply comes later from the executor.
        if (API.equals(action)) {
            H5Log.d(TAG, "get action: " + API);

            getMPaaSInfo(event, context);
        } else {
            return false;
        }

        return true;
    }

    private void getMPaaSInfo(final H5Event event, final H5BridgeContext context) {
        // The lookup and file read run on an executor thread, so handleEvent returns before
        // sendBridgeResult is called.
        H5Utils.getExecutor("").execute(new Runnable() {
            @Override
            public void run() {
                // Stays empty when the event has no page or page data, so "tinyAppId" is always
                // present in the reply.
                String appId = "";
                if (event.getH5page() != null && event.getH5page().getPageData() != null) {
                    appId = event.getH5page().getPageData().getAppId();
                }

                Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
                String appKey = MpaasPropertiesUtil.getAppKey(application);
                String workSpaceId = MpaasPropertiesUtil.getWorkSpaceId(application);

                String[] list = null;
                if (event.getH5page() != null && event.getH5page().getSession() != null) {
                    // A null response leaves list null, and the reply then has no "channel" key.
                    WebResourceResponse webResourceResponse = event.getH5page().getSession().getWebProvider().getContentByPath("channel.txt");
                    if (webResourceResponse != null) {
                        try {
                            byte[] data = H5IOUtils.inputToByte(webResourceResponse.getData());
                            if (data != null) {
                                // Decoded as UTF-8; the catch below covers only the charset
                                // lookup, which also leaves list null.
                                String channelString = new String(data, "utf-8");
                                if (!TextUtils.isEmpty(channelString)) {
                                    LogCatUtil.debug(TAG, "getMPaaSInfo channelString: " + channelString);

                                    // Java's split keeps inner empty strings but drops trailing
                                    // ones, e.g. "a\nb\n\nc\n" gives ["a","b","","c"]; lines
                                    // ending in "\r\n" keep the "\r".
                                    list = channelString.split("\n");
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            H5Log.w(TAG, "channel string decode err");
                        }
                    }
                }

                JSONObject params = new JSONObject();
                params.put("tinyAppId", appId);
                params.put("appKey", appKey);
                params.put("workspaceId", workSpaceId);
                // A file holding only newlines splits to an empty array, so "channel" is then sent
                // as an empty JSON array rather than left out.
                if (list != null) {
                    JSONArray channels = new JSONArray();
                    for (String item : list) {
                        // Skips the inner empty entries that split keeps, e.g. the "" between "b"
                        // and "c".
                        if (!TextUtils.isEmpty(item)) {
                            channels.add(item);
                        }
                    }
                    params.put("channel", channels);
                }

                context.sendBridgeResult(params);
            }
        });
    }
}
