/*
 * Holds one RPC request's parameters and the transport requests started for it, so they can be
 * cancelled together. holdRequest and cancelRequest are synchronized on the instance, so one
 * thread can register requests while another cancels them.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor;

import com.alipay.android.phone.mobilecommon.dynamicrelease.aidl.request.IDynamicReleaseCallback;
import com.alipay.mobile.common.transport.Request;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 通过RPC向服务器发送请求的信息，主要包括资源包的名字，类型等
 *
 */
public class RequestInfo {
    public int when;
    public List<Integer> types;
    public List<String> resIds;
    public int token;
    public IDynamicReleaseCallback callback = null;
    public String clientPosition;
    public String trigger;
    /**
     * Weak references let held requests be garbage collected; the list is never cleared, so it
     * grows with each holdRequest call.
     */
    private List<WeakReference<Request>> requestList = new ArrayList<WeakReference<Request>>();

    public synchronized void holdRequest(Request request) {
        requestList.add(new WeakReference<Request>(request));
    }

    public synchronized void cancelRequest() {
        for (WeakReference<Request> ref : requestList) {
            if (ref != null) {
                Request request = ref.get();
                if (request != null) {
                    request.cancel();
                }
            }
        }
    }
}
