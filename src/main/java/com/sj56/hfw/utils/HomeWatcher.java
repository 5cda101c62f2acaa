/*
 * Detects Home and recent-apps presses by listening for the close-system-dialogs broadcast and
 * reading its reason extra. setOnHomePressedListener must be called first because it creates the
 * receiver. startWatch registers that receiver with the stored context and stopWatch unregisters
 * it. The inner receiver forwards each broadcast to whichever listener is currently set.
 */
package com.sj56.hfw.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听Home键：系统发出关闭系统对话框的广播时，按其reason分出短按（homekey）与长按（recentapps）
 */
public class HomeWatcher {

    static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    private final Context mContext;
    private final IntentFilter mFilter;
    private OnHomePressedListener mListener;
    private InnerReceiver mReceiver;

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }

    public HomeWatcher(Context context) {
        mContext = context;
        // Only this action is filtered; the reason extra is what separates a Home press from a
        // recent-apps press.
        mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
        // The receiver exists only after a listener has been set; until then, startWatch and
        // stopWatch do nothing.
        mReceiver = new InnerReceiver();
    }

    /**
     * 开始监听，注册广播
     */
    public void startWatch() {
        if (mReceiver != null) {
            mContext.registerReceiver(mReceiver, mFilter);
        }
    }

    /**
     * 停止监听，注销广播；未注册时什么也不做
     */
    public void stopWatch() {
        if (mReceiver != null) {
            try {
                // Unregistering a receiver that was never registered throws
                // IllegalArgumentException. It is swallowed so stopWatch can be called
                // unconditionally.
                mContext.unregisterReceiver(mReceiver);
            } catch (IllegalArgumentException e) {
                // 未注册过
            }
        }
    }

    /**
     * A non-static inner class, so it reads the outer mListener at the moment a broadcast arrives.
     */
    class InnerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
            if (reason == null || mListener == null) {
                return;
            }
            if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                mListener.onHomePressed();
            } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                mListener.onHomeLongPressed();
            }
        }
    }
}
