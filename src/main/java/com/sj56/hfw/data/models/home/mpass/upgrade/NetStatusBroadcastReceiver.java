/*
 * Turns connectivity-change broadcasts into a net_status_change event on the app event bus,
 * posting 1 when NetUtil reports 1, -1 when it reports -1, and 2 for every other state.
 */
package com.sj56.hfw.data.models.home.mpass.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.NetUtil;

public class NetStatusBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "NetStatusBroadcast";
    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            int netWorkState = NetUtil.getNetworkState(context);
            if(netWorkState == 1){
                Log.e(TAG,"wifi环境");
                EventBusUtil.post("net_status_change",1);
            }else if (netWorkState == -1){
                Log.e(TAG,"无网络");
                EventBusUtil.post("net_status_change",-1);
            }else {
                Log.e(TAG,"流量环境");
                EventBusUtil.post("net_status_change",2);
            }
 
        }
    }
}
