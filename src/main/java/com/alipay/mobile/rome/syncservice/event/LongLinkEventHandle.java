/*
 * Turns app-lifecycle and account events into calls on one ControlCenter, picked by the current
 * long-link type. init chooses the control center once. tunnelSwitch tears it down and chooses
 * again, and finish shuts it down so init can run again. Each event method logs or tracks the
 * event, updates the shared user info or app status where needed, and then hands over to the
 * control center. Every event method uses controlCenter, so init or tunnelSwitch must run before
 * any of them.
 */
package com.alipay.mobile.rome.syncservice.event;

import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.rome.syncadapter.api.MixAdapterService;
import com.alipay.mobile.rome.syncadapter.api.UserSessionInfo;
import com.alipay.mobile.rome.syncsdk.config.LongLinkAppInfo;
import com.alipay.mobile.rome.syncsdk.connection.LinkManager;
import com.alipay.mobile.rome.syncsdk.connection.LinkType;
import com.alipay.mobile.rome.syncsdk.diagnose.SyncFastDiagnose;
import com.alipay.mobile.rome.syncsdk.util.AppStatusUtils;
import com.alipay.mobile.rome.syncsdk.util.EnvConfigHelper;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;
import com.alipay.mobile.rome.syncservice.control.ControlCenter;
import com.alipay.mobile.rome.syncservice.control.LongLinkControlCenter;
import com.alipay.mobile.rome.syncservice.control.LongLinkControlCenter2;
import com.alipay.mobile.rome.syncservice.monitor.EventTracker2;

import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

public final class LongLinkEventHandle {
    /**
     * This is volatile so the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    private static volatile LongLinkEventHandle instance = null;
    /**
     * Guards init and finish so that each runs only once per cycle. tunnelSwitch does not change
     * it.
     */
    private boolean initialized = false;
    /**
     * Set only by initControlCenter. It is replaced on each tunnel switch.
     */
    private ControlCenter controlCenter;


    private LongLinkEventHandle() {

    }

    /**
     * The lock is taken only while the instance is still null. The second null check stops two
     * racing threads from each creating one.
     */
    public static LongLinkEventHandle getInstance() {
        if (instance == null) {
            synchronized (LongLinkEventHandle.class) {
                if (instance == null) {
                    instance = new LongLinkEventHandle();
                }
            }
        }
        return instance;
    }

    /**
     * Repeated calls do nothing until finish clears the flag.
     */
    public final void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        initControlCenter();
    }

    /**
     * The old control center is finished before the link manager is flagged for re-init and a new
     * center is chosen. This way the old link stops before the new center starts with the possibly
     * different link type.
     */
    public final void tunnelSwitch() {
        LogUtils.i("LongLinkEventHandle", "tunnelSwitch");
        controlCenter.finish();
        LinkManager.getImpl().setReInitFlag();
        initControlCenter();
    }

    /**
     * MMTP selects LongLinkControlCenter2, and any other link type selects LongLinkControlCenter.
     * The chosen center is initialised right away.
     */
    private void initControlCenter() {
        //判断长连接通道类型（mmtp|ssl）
        if(LinkManager.getImpl().getLinkType() == LinkType.MMTP) {
            controlCenter = LongLinkControlCenter2.getInstance();
        } else {
            controlCenter = LongLinkControlCenter.getInstance();
        }
        controlCenter.init();
    }
    /**
     * Does nothing if init has not run or finish already ran. Otherwise it resets the flag first,
     * so a later init chooses a control center again.
     */
    public final void finish() {
        LogUtils.i("LongLinkEventHandle", "finish: mInitialized=" + initialized);
        if (!initialized) {
            return;
        }
        initialized = false;
        controlCenter.finish();
    }

    /**
     * A null intent skips the account-switch handling and event tracking, but the login still goes
     * ahead. With switchaccount set to true, the control center is told to switch with empty ids,
     * and the monitor detail becomes "switchAccount" instead of null.
     */
    public final void login(Intent intent) {
        String switchAccount = null;
        if(intent != null){
            String userId = intent.getStringExtra("userId");
            String logonId = intent.getStringExtra("logonId");
            boolean switchaccount = intent.getBooleanExtra("switchaccount", false);
            LogUtils.i("LongLinkEventHandle","login switchaccount:"+switchaccount);
            if(switchaccount){
                controlCenter.switchAccount("","");
                switchAccount = "switchAccount";
            }
            EventTracker2.trackEvent("EVENT_LOGIN", String.valueOf(System.currentTimeMillis()),
                    "logonId:"+logonId+" userId:"+userId, LinkManager.getImpl().getTypeConsiderMMTP().toString());
        }
        SyncFastDiagnose.doMonitor("event", "login", switchAccount);
        // User info is refreshed from the current session before doLogin, so the login uses the
        // new user id and session id.
        refreshUserInfo();
        controlCenter.doLogin();
    }

    /**
     * The stored user info is cleared only when the cleared id matches the logged-in user id. An
     * empty or missing id skips the clearing but still restarts the link. An exception before
     * doStartLink skips the restart and is only logged.
     */
    public final void clearAccount(Intent intent) {
        LogUtils.i("LongLinkEventHandle", "clearAccount");
        try {
            String clearUserId = intent.getStringExtra("userId");
            SyncFastDiagnose.doMonitor("event", "clear", "clearUser:" + clearUserId);
            EventTracker2.trackEvent("EVENT_CLEAR_ACCOUNT", String.valueOf(System.currentTimeMillis()),
                    "forceLogoutUserId:"+clearUserId, LinkManager.getImpl().getTypeConsiderMMTP().toString());
            if(!TextUtils.isEmpty(clearUserId)){
                LogUtils.i("LongLinkEventHandle", "onReceive: [ curUserId=" +
                        LongLinkAppInfo.getInstance().getUserId() + " ][ delUserId=" + clearUserId + " ]");
                //和当前登录的userid一致时，清空用户信息
                if(clearUserId.equals(LongLinkAppInfo.getInstance().getUserId())){
                    controlCenter.setUserInfo("", "");
                }
            }
            controlCenter.doStartLink();
        } catch(Exception e) {
            LogUtils.e("LongLinkEventHandle", "Exception e: " + e.getMessage());
        }
    }

    public final void logout(Intent intent) {
        LogUtils.i("LongLinkEventHandle", "logout: ");
        String logoutUserId = intent.getStringExtra("logoutUserId");
        SyncFastDiagnose.doMonitor("event", "logout", "userId:"+logoutUserId);
        EventTracker2.trackEvent("EVENT_LOGOUT", String.valueOf(System.currentTimeMillis()),
                "logoutUserId:"+logoutUserId, LinkManager.getImpl().getTypeConsiderMMTP().toString());
        // As in login, the session is re-read before the control center acts on the logout.
        refreshUserInfo();
        controlCenter.doLogout();
    }



    public final void gestureSuccess(Intent intent) {
        LogUtils.i("LongLinkEventHandle", "gestureSuccess: ");
        // After gesture setup succeeds, the link is started again. The intent is not read.
        controlCenter.doStartLink();
    }

    public final void frameworkActivityUserleavehint() {
        // A leave hint while already in the background returns early, so repeated hints are
        // reported and handled once.
        final boolean alreadyBack = AppStatusUtils.AppStatus.BACKGROUND == AppStatusUtils.getCurrentAppStatus();
        if (alreadyBack) {
            LogUtils.i("LongLinkEventHandle", "frameworkActivityUserleavehint: already background!");
            return;
        }
        LogUtils.i("LongLinkEventHandle", "frameworkActivityUserleavehint: ");
        SyncFastDiagnose.doMonitor("event", "background", null);
        EventTracker2.trackEvent("EVENT_USER_LEAVE", String.valueOf(System.currentTimeMillis()),
                LinkManager.getImpl().getTypeConsiderMMTP().toString(),"");

        // The status becomes BACKGROUND before doUserLeaveHint runs, so the control center sees
        // the new state.
        AppStatusUtils.updateAppStatus(AppStatusUtils.AppStatus.BACKGROUND);
        controlCenter.doUserLeaveHint();
    }

    public final void appBackToForeground() {
        // A foreground event that arrives with the screen off is ignored, and the stored app
        // status stays unchanged.
        if (AppStatusUtils.SCREEN_STATUS == AppStatusUtils.ScreenStatus.SCREEN_OFF) {
            LogUtils.w("LongLinkEventHandle", "appBackToForeground: [ screen off ]");
            return;
        }
        SyncFastDiagnose.doMonitor("event", "foreground", null);
        // The status is set to FOREGROUND first. Then doResume runs, and only after it
        // doStartLinkOnResume.
        AppStatusUtils.updateAppStatus(AppStatusUtils.AppStatus.FOREGROUND);
        controlCenter.doResume();
        LogUtils.i("LongLinkEventHandle", "appBackToForeground [link is " +
                LinkManager.getImpl().getLinkType() +
                "]"
        );
        EventTracker2.trackEvent("EVENT_FIRST_RESUME", String.valueOf(System.currentTimeMillis()),
                LinkManager.getImpl().getTypeConsiderMMTP().toString(),"");
        controlCenter.doStartLinkOnResume();
        triggerTestCases();
    }

    public final void uplinkData(Intent intent) {
        controlCenter.doUplinkData(intent);
    }

    public final void refreshUserInfo() {
        UserSessionInfo userInfo  = MixAdapterService.getInstance().queryUserSessionInfo();
        // With no session, both ids are set to empty strings, so no stale user stays attached to
        // the link.
        if(userInfo == null){
            LogUtils.w("LongLinkEventHandle", "refreshUserInfo [ userInfo is null ] ");
            controlCenter.setUserInfo("", "");
            return;
        }
        controlCenter.setUserInfo(userInfo.userId, userInfo.sessionId);
    }
    /**
     * This is handled exactly like clearAccount with the same intent.
     */
    public final void forceLogout(Intent intent) {
        LogUtils.w("LongLinkEventHandle", "forceLogout, ssl will unbinduser");
        clearAccount(intent);
    }


    public final void setUserInfo(String userId, String sessionId) {
        controlCenter.setUserInfo(userId, sessionId);
    }

    /**
     * This runs only in debug mode. Each call creates a new Timer thread named SyncTestCase. After
     * 5000 ms that thread looks up the test-suite class and calls its no-argument static main
     * through reflection.
     */
    private void triggerTestCases(){
        if(!EnvConfigHelper.isDebugMode()) {
            return;
        }
        Timer t = new Timer("SyncTestCase");
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                try{
                    LogUtils.d("LongLinkEventHandle", "triggerTestCases#run  start");
                    Class testClass = Class.forName("com.alipay.mobile.rome.test.TestCaseSuit");
                    Method testSuit = testClass.getDeclaredMethod("main");
                    testSuit.invoke(testClass);
                }catch (Throwable e){
                    LogUtils.e("LongLinkEventHandle", "triggerTestCases#run exception: " + e.toString());
                }
            }
        }, 5000);
    }
}
