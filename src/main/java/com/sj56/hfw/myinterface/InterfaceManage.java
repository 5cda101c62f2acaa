package com.sj56.hfw.myinterface;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide registry of login listeners; a screen adds its callback when its view is made and
 * removes it when that view is destroyed.
 */
public class InterfaceManage {
    private static InterfaceManage interfaceManage;
    private final List<LogInCallback> logInCallbackList = new ArrayList<>();

    public static InterfaceManage getInstance() {
        // Double-checked creation: the outer test skips locking once the instance exists, and the
        // inner test stops two threads that both saw null from each making one.
        if (interfaceManage == null) {
            synchronized (InterfaceManage.class) {
                if (interfaceManage == null) {
                    interfaceManage = new InterfaceManage();
                }
            }
        }
        return interfaceManage;
    }

    public void setLogInCallback(LogInCallback logInCallback) {
        // Duplicates are kept, so a listener added twice is notified twice per call.
        logInCallbackList.add(logInCallback);
    }

    public void removeLogInCallback(LogInCallback logInCallback) {
        logInCallbackList.remove(logInCallback);
    }

    public void getLogInCallBack(Context context) {
        // Calls listeners in the order they were added; an exception from one stops the rest.
        for (LogInCallback logInCallback : logInCallbackList) {
            logInCallback.onLoginRefresh(context);
        }
    }
}
