/*
 * Listener type kept by InterfaceManage, which calls onLoginRefresh with a Context on each
 * registered instance.
 */
package com.sj56.hfw.myinterface;

import android.content.Context;

public interface LogInCallback {
    void onLoginRefresh(Context context);
}
