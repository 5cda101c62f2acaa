/*
 * Application class that starts the app's libraries and holds process-wide static state read from
 * elsewhere. onCreate sets up networking, preferences, the local database, push, three log
 * producer clients and the event bus, and starts the mPaaS Quinoxless framework only once the
 * privacy check passes; attachBaseContext registers that framework's post-init callback
 * beforehand. Four parallel pairs of methods fetch STS credentials into static fields and then
 * build an OSS client plus OssService, whose credential provider starts a new fetch once the
 * stored expiration is reached. It also pins the font scale to the default and sets up Umeng push
 * with vendor channels.
 */
package com.sj56.hfw;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;

import androidx.multidex.MultiDex;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alipay.mobile.framework.quinoxless.IInitCallback;
import com.alipay.mobile.framework.quinoxless.QuinoxlessFramework;
import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulaappproxy.api.TinyAppRequestPluginProvider;
import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerException;
import com.mpaas.mas.adapter.api.MPLogger;
import com.mpaas.nebula.adapter.api.MPNebula;
import com.mpaas.nebula.adapter.api.MPNebulaOfflineInfo;
import com.sensetime.liveness.silent.util.PreferenceUtil;
import com.sj56.hfw.config.OssConstants;
import com.sj56.hfw.config.UmengConstants;
import com.sj56.hfw.data.interactors.HourlyWorkerServiceCase;
import com.sj56.hfw.data.interactors.UserServiceCase;
import com.sj56.hfw.data.interactors.circle.CircleCase;
import com.sj56.hfw.data.models.user.OssTokenStsResult;
import com.sj56.hfw.data.network.extension.BaseNetProvider;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.data.network.retrofit.NetMgr;
import com.sj56.hfw.data.network.retrofit.TinyAppRequestPluginProviderImpl;
import com.sj56.hfw.oss.OssService;
import com.sj56.hfw.push.MyUmengMessageHandler;
import com.sj56.hfw.push.MyUmengNotificationClickHandler;
import com.sj56.hfw.utils.DateUtil;
import com.sj56.hfw.utils.DevicesUtils;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.MyJSApiPlugin;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.VirtualkeyboardHeight;
import com.sj56.hfw.utils.network.NetworkManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.ut.device.UTDevice;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.apache.commons.lang3.StringUtils;
import org.litepal.LitePal;

public class HfwApp extends Application {

    /**
     * Assigned in onCreate and null before it; basicLog and the initOSS methods read it through
     * getAppContext, so they must run after onCreate.
     */
    private static Context appContext;
    /**
     * Push device token written by the register callback in initPush; stays null until
     * registration succeeds.
     */
    public static String deviceId;
    private static final String TAG = "HfwApp";

    /**
     * Stays null until initOssData gets a complete credential set; each successful fetch replaces
     * both this service and the static oss client.
     */
    public static OssService ossService;
    public static OSS oss;
    /**
     * One client per log store; basicLog picks among these three by its type code (1, 2 or 4).
     */
    private static LogProducerClient logFaceClient;
    private static LogProducerClient logActionClient;
    private static LogProducerClient logChinaDataClient;

    // 法大大
    public static OssService ossService_fdd;
    public static OSS oss_fdd;

    // 招聘
    public static OssService ossService_post;
    public static OSS oss_post;

    // 个人信息
    public static OssService ossService_data;
    public static OSS oss_data;

    // 令牌
    public static String ak,sk,token,expiration,ak_fdd,sk_fdd,token_fdd,expiration_fdd;
    /**
     * Built from the fetched values; a credential provider returns the one for its service at the
     * moment it starts a new fetch.
     */
    public static OSSFederationToken authToken,authToken_fdd,authToken_post,authToken_data;
    public static String ak_post,sk_post,token_post,expiration_post;
    public static String ak_data,sk_data,token_data,expiration_data;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        // appContext is assigned before initPush runs, because initPush passes getAppContext() to
        // UMConfigure.
        super.onCreate();
        appContext = this;
        NetworkManager.getInstance().init(this);
        NetMgr.getInstance().registerProvider(new BaseNetProvider());
        PreferenceUtil.init(this);
        LitePal.initialize(this);
        MultiDex.install(this);
        initPush();
        initLog();
        EventBusUtil.init(this);

        // The framework was already set up in attachBaseContext; init runs here only when
        // QuinoxlessPrivacyUtil reports that the user has agreed.
        if (QuinoxlessPrivacyUtil.isUserAgreed(appContext)) {
            QuinoxlessFramework.init();
        }
        MPLogger.enableAutoLog();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //MultiDex分包
        MultiDex.install(this);
        // The callback registers the Java network proxy and the JSAPI plugin first, then starts
        // loading offline packages, so offline pages load with both in place; the plugin is
        // registered for the "exitApp" and "onBtnClick" events at "page" scope.
        QuinoxlessFramework.setup(this, new IInitCallback() {
            @Override
            public void onPostInit() {
                // 【可选】注册Nebula的Java网络代理
                H5Utils.setProvider(TinyAppRequestPluginProvider.class.getName(), new TinyAppRequestPluginProviderImpl());
                // 【可选】注册自定义JSAPI插件。
                MPNebula.registerH5Plugin(MyJSApiPlugin.class.getName(),"", "page", new String[]{
                        "exitApp", "onBtnClick"});
                // 【可选】如果要加载离线包，在初始化成功之后执行。
                loadOfflineNebula();
            }
        });
    }

    private void loadOfflineNebula() {
        // Loading runs on a new thread so it does not block the thread that calls onPostInit. Each
        // MPNebulaOfflineInfo names a package file built from the id and version joined by an
        // underscore, so the three values must be changed together.
        Thread offlineInstallThread = new Thread(() -> {
            //加载离线安装包
            MPNebula.loadOfflineNebula("h5_json.json", new MPNebulaOfflineInfo("00000001_0.0.0.5.amr", "00000001", "0.0.0.5"),
                    new MPNebulaOfflineInfo("00000002_0.0.0.20.amr", "00000002", "0.0.0.20"),
                    new MPNebulaOfflineInfo("00000003_0.0.0.14.amr", "00000003", "0.0.0.14"),
                    new MPNebulaOfflineInfo("00000004_0.0.0.16.amr", "00000004", "0.0.0.16"),
                    new MPNebulaOfflineInfo("00000006_0.0.0.9.amr", "00000006", "0.0.0.9"));
        });
        offlineInstallThread.start();
    }


    /**
     * The three configs share the endpoint, the access key pair and a 10-second connect timeout,
     * and differ only in project and log store.
     */
    private void initLog() {
        String accessKeyId = OssConstants.LOG_APPLY_ID;
        String accessKeySecret = OssConstants.LOG_ACCESS_SECRET;
        try {
            LogProducerConfig faceConfig = new LogProducerConfig(this, "https://cn-hangzhou.log.aliyuncs.com", OssConstants.PROJECT_FACE, OssConstants.LOG_STORE_FACE);
            LogProducerConfig actionConfig = new LogProducerConfig(this, "https://cn-hangzhou.log.aliyuncs.com", OssConstants.PROJECT_ACTION, OssConstants.LOG_STORE_ACTION);
            LogProducerConfig chinaDataConfig = new LogProducerConfig(this, "https://cn-hangzhou.log.aliyuncs.com", OssConstants.PROJECT_CHINA_DATA, OssConstants.LOG_STORE_CHINA_DATA);

            faceConfig.setConnectTimeoutSec(10);
            faceConfig.setAccessKeyId(accessKeyId);
            faceConfig.setAccessKeySecret(accessKeySecret);

            actionConfig.setConnectTimeoutSec(10);
            actionConfig.setAccessKeyId(accessKeyId);
            actionConfig.setAccessKeySecret(accessKeySecret);

            chinaDataConfig.setConnectTimeoutSec(10);
            chinaDataConfig.setAccessKeyId(accessKeyId);
            chinaDataConfig.setAccessKeySecret(accessKeySecret);

            // The clients are assigned only after all three configs are built; if a
            // LogProducerException is caught, every client not yet assigned stays null and
            // basicLog calls addLog on that client.
            logFaceClient = new LogProducerClient(faceConfig);
            logActionClient = new LogProducerClient(actionConfig);
            logChinaDataClient = new LogProducerClient(chinaDataConfig);
        } catch (LogProducerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 1 sends the record to the face log store.
     */
    public static void asyncUploadFaceLog(String params, String eventId,String eventType, int netType) {
        basicLog(params, eventId, eventType, netType, 1);
    }

    /**
     * Type 2 sends the record to the action log store.
     */
    public static void asyncUploadActionLog(String params, String eventId, String eventType, int netType) {
        basicLog(params, eventId, eventType, netType, 2);
    }

    /**
     * Type 4 sends the record to the third log store.
     */
    public static void asyncUploadChinaDataLog(String params, String eventId, String eventType, int netType) {
        basicLog(params, eventId, eventType, netType, 4);
    }

    /**
     * Builds one record from fresh values on each call (app version, saved user id, current time,
     * phone model, device id) plus the caller's fields, then adds it to the client chosen by type.
     * Example: asyncUploadActionLog(p, "e1", "click", 4) gives netstat "4G" and goes to
     * logActionClient; a type other than 1, 2 or 4 builds the record and adds it nowhere.
     */
    private static void basicLog(String params, String eventId, String eventType, int netType, int type){

        String version = VirtualkeyboardHeight.getLocalVersionName(HfwApp.getAppContext());
        String userId = new SharePrefrence().getUserId();
        String time = DateUtil.timeToString();
        String phoneModel = DevicesUtils.getPhoneModel();
        String deviceid = UTDevice.getUtdid(HfwApp.getAppContext());
        // 网络类型(1 : WiFi, 2 : 蜂窝2G, 3 : 蜂窝3G, 4 : 蜂窝4G, 5 : 蜂窝5G, 其它为空)
        String netstat = null;
        // netType values 1 to 5 map to names; any other value leaves netstat null. Case 5 has no
        // break but falls into default, which only breaks, so it still yields "5G".
        switch (netType){
            case 1 :
                netstat = "WiFi";
                break;
            case 2:
                netstat = "2G";
                break;
            case 3 :
                netstat = "3G";
                break;
            case 4:
                netstat = "4G";
                break;
            case 5 :
                netstat = "5G";
            default:
                break;
        }

        Log log = new Log();
        log.putContent("version",version);
        log.putContent("UserId", userId);
        log.putContent("time", time);
        log.putContent("module","Android");
        log.putContent("deviceType",phoneModel);
        log.putContent("deviceid",deviceid);
        log.putContent("appId", "com.sj56.hfw");
        log.putContent("eventId",eventId);
        log.putContent("eventType", eventType);
        log.putContent("params", params);
        log.putContent("netstat",netstat);
        if (type == 1) {
            logFaceClient.addLog(log);
        } else if (type == 2){
            logActionClient.addLog(log);
        } else if (type == 4) {
            logChinaDataClient.addLog(log);
        }
    }


    /**
     * Requests credentials with "v1". On code 200 it stores all four values in the static fields
     * first, and only when none is empty does it build authToken and a new ossService; otherwise
     * the previous service stays in place. A failed request is ignored, so callers see no change.
     */
    public static void initOssData(){
        UserServiceCase userServiceCase = new UserServiceCase();
        userServiceCase.getAliBaBaCopyright("v1").subscribe(new BaseSubscriber<OssTokenStsResult>() {
            @Override
            public void onSuccess(OssTokenStsResult ossTokenStsResult) {
                if (ossTokenStsResult.code == 200){
                    ak = ossTokenStsResult.data.getAccessKeyId();
                    sk = ossTokenStsResult.data.getAccessKeySecret();
                    token = ossTokenStsResult.data.getSecurityToken();
                    expiration = ossTokenStsResult.data.getExpiration();
                    // This check runs after the fields are assigned, so an incomplete response
                    // still overwrites ak, sk, token and expiration.
                    if (StringUtils.isEmpty(ak) || StringUtils.isEmpty(sk) || StringUtils.isEmpty(token) || StringUtils.isEmpty(expiration))return;

                    android.util.Log.e("lzq__","accessKeyId ="+ak+"\nexpiration = "+expiration);
                    authToken = new OSSFederationToken(ak,sk,token,expiration);
                    // Each successful fetch builds a new client; initOSS also replaces the static
                    // oss as a side effect.
                    ossService = initOSS(OssConstants.OSS_SUB_STR,OssConstants.OSS_BUCKET);
                    android.util.Log.e("OSS","initOssData: true");
                }
            }
            @Override
            public void onFailure(Throwable e) {

            }
        });
    }
    /**
     * Creates the OSS client for one endpoint and bucket, with 15-second connect and socket
     * timeouts, at most 5 concurrent requests and 2 retries on error. The provider is built from
     * the ak, sk and token held at this moment, and its getFederationToken overrides decide per
     * call whether to fetch again.
     */
    public static OssService initOSS(final String endpoint, String bucket){
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ak,sk,token) {
            @Override
            public OSSFederationToken getFederationToken() {
                // With no stored expiration it starts a fetch and returns the authToken held right
                // now; the new token is stored only when the fetch's onSuccess runs.
                if (StringUtils.isEmpty(expiration)) {
                    initOssData();
                    return authToken;
                }
                // DateUtil.timeCompare compares the current time string with the stored
                // expiration; a result of 1 starts a fetch, and any other result uses the
                // provider's own token.
                int time = DateUtil.timeCompare(DateUtil.timeToString(), expiration);
                android.util.Log.e(TAG, "时间是" + time);
                if (1 == time) {
                    initOssData();
                    return authToken;
                }
                // The parent returns a token made from the constructor arguments; because each
                // successful fetch builds a new provider, these match that fetch's values.
                return super.getFederationToken();
            }
        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        oss = new OSSClient(HfwApp.getAppContext(), endpoint, credentialProvider, conf);
        OSSLog.enableLog();
        OssService service = new OssService(oss, bucket);
        return service;
    }

    /**
     * Same flow as initOssData but requests with "v3" through getAliBaBaSts, fills the _fdd fields
     * and uses the _fdd bucket. Unlike initOssData, a failure shows the message as a toast and
     * logs it.
     */
    public static void initOssData_fdd() {
        UserServiceCase userServiceCase = new UserServiceCase();
        userServiceCase.getAliBaBaSts("v3").subscribe(new BaseSubscriber<OssTokenStsResult>() {
            @Override
            public void onSuccess(OssTokenStsResult ossTokenStsResult) {
                if (ossTokenStsResult.code == 200) {
                    ak_fdd = ossTokenStsResult.data.getAccessKeyId();
                    sk_fdd = ossTokenStsResult.data.getAccessKeySecret();
                    token_fdd = ossTokenStsResult.data.getSecurityToken();
                    expiration_fdd = ossTokenStsResult.data.getExpiration();
                    if (StringUtils.isEmpty(ak_fdd) || StringUtils.isEmpty(sk_fdd) || StringUtils.isEmpty(token_fdd) || StringUtils.isEmpty(expiration_fdd))
                        return;

                    android.util.Log.e("oss_fdd", "accessKeyId =" + ak_fdd + "\nexpiration = " + expiration_fdd);
                    authToken_fdd = new OSSFederationToken(ak_fdd, sk_fdd, token_fdd, expiration_fdd);
                    ossService_fdd = initOSS_fdd(OssConstants.OSS_SUB_STR, OssConstants.OSS_BUCKET_FDD);
                    android.util.Log.e("oss_fdd", "initOssData: true");
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ToastUtil.toasts(e.getMessage());
                android.util.Log.e("oss_fdd", "msg=" + e.getMessage());
            }
        });
    }

    /**
     * Identical to initOSS except that it reads the _fdd fields and assigns oss_fdd, so the two
     * clients never share credentials.
     */
    public static OssService initOSS_fdd(final String endpoint, String bucket) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ak_fdd, sk_fdd, token_fdd) {
            @Override
            public OSSFederationToken getFederationToken() {
                if (StringUtils.isEmpty(expiration_fdd)) {
                    initOssData_fdd();
                    return authToken_fdd;
                }
                int time = DateUtil.timeCompare(DateUtil.timeToString(), expiration_fdd);
                android.util.Log.e(TAG, "时间是" + time);
                if (1 == time) {
                    initOssData_fdd();
                    return authToken_fdd;
                }
                return super.getFederationToken();
            }
        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        oss_fdd = new OSSClient(HfwApp.getAppContext(), endpoint, credentialProvider, conf);
        OSSLog.enableLog();
        OssService service = new OssService(oss_fdd, bucket);
        return service;
    }

    /**
     * Fetches credentials through CircleCase; the result is stored in the _post fields and used
     * for the _post endpoint and bucket.
     */
    public static void initOssData_post(){
        CircleCase circleCase = new CircleCase();
        circleCase.getAliBaBaCopyright().subscribe(new BaseSubscriber<OssTokenStsResult>() {
            @Override
            public void onSuccess(OssTokenStsResult ossTokenStsResult) {
                if (ossTokenStsResult.code == 200){
                    ak_post = ossTokenStsResult.data.getAccessKeyId();
                    sk_post = ossTokenStsResult.data.getAccessKeySecret();
                    token_post = ossTokenStsResult.data.getSecurityToken();
                    expiration_post = ossTokenStsResult.data.getExpiration();
                    android.util.Log.e("oss_post","accessKeyId ="+ak_post+"expiration = "+expiration_post);
                    // Only the key id and secret are checked here, so an empty token or expiration
                    // still builds the service; with an empty expiration, its provider starts a
                    // new fetch on every token request.
                    if (StringUtils.isEmpty(ak_post) || StringUtils.isEmpty(sk_post))return;

                    authToken_post = new OSSFederationToken(ak_post,sk_post,token_post,expiration_post);
                    ossService_post = initOSS_post(OssConstants.OSS_SUB_STR_POST,OssConstants.OSS_BUCKET_POST);
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Same client settings as initOSS, reading the _post fields and assigning oss_post.
     */
    public static OssService initOSS_post(String endpoint,String bucket){
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ak_post,sk_post,token_post) {
            @Override
            public OSSFederationToken getFederationToken() {
                if (StringUtils.isEmpty(expiration_post)) {
                    initOssData_post();
                    return authToken_post;
                }
                int time = DateUtil.timeCompare(DateUtil.timeToString(), expiration_post);
                android.util.Log.e(TAG, "时间是" + time);
                if (1 == time) {
                    initOssData_post();
                    return authToken_post;
                }
                return super.getFederationToken();
            }
        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        oss_post = new OSSClient(HfwApp.getAppContext(), endpoint, credentialProvider, conf);
        OSSLog.enableLog();
        OssService service = new OssService(oss_post, bucket);
        return service;
    }

    /**
     * Fetches credentials through HourlyWorkerServiceCase with "v1" into the _data fields; as in
     * the _post flow, only the key id and secret must be non-empty before the service is built.
     */
    public static void initOssData_data(){
        HourlyWorkerServiceCase hourlyWorkerServiceCase = new HourlyWorkerServiceCase();
        hourlyWorkerServiceCase.getAliBaBaSts("v1").subscribe(new BaseSubscriber<OssTokenStsResult>() {
            @Override
            public void onSuccess(OssTokenStsResult ossTokenStsResult) {
                if (ossTokenStsResult.code == 200){
                    ak_data = ossTokenStsResult.data.getAccessKeyId();
                    sk_data = ossTokenStsResult.data.getAccessKeySecret();
                    token_data = ossTokenStsResult.data.getSecurityToken();
                    expiration_data = ossTokenStsResult.data.getExpiration();
                    android.util.Log.e("oss_post","accessKeyId ="+ak_data+"expiration = "+expiration_data);
                    if (StringUtils.isEmpty(ak_data) || StringUtils.isEmpty(sk_data))return;

                    authToken_data = new OSSFederationToken(ak_data,sk_data,token_data,expiration_data);
                    ossService_data = initOSS_data(OssConstants.OSS_SUB_STR_DATA,OssConstants.OSS_BUCKET_DATA);
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    /**
     * Same client settings as initOSS, reading the _data fields and assigning oss_data.
     */
    public static OssService initOSS_data(String endpoint,String bucket){
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ak_data,sk_data,token_data) {
            @Override
            public OSSFederationToken getFederationToken() {
                if (StringUtils.isEmpty(expiration_data)) {
                    initOssData_data();
                    return authToken_data;
                }
                int time = DateUtil.timeCompare(DateUtil.timeToString(), expiration_data);
                android.util.Log.e(TAG, "时间是" + time);
                if (1 == time) {
                    initOssData_data();
                    return authToken_data;
                }
                return super.getFederationToken();
            }
        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        oss_data = new OSSClient(HfwApp.getAppContext(), endpoint, credentialProvider, conf);
        OSSLog.enableLog();
        OssService service = new OssService(oss_data, bucket);
        return service;
    }





    /**
     * 字体缩放不是默认值时恢复为默认配置
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here runs its reset whenever the new configuration carries a
        // non-default font scale.
        if (newConfig.fontScale != 1.0f){
            this.getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Any font scale other than 1.0 makes it overwrite the resources' configuration with
        // defaults, so text keeps its default size whatever the system font setting is.
        if (resources.getConfiguration().fontScale != 1.0f){
            //非默认值
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration,resources.getDisplayMetrics());
            createConfigurationContext(configuration);
        }
        return resources;
    }

    /**
     * Notification channels only exist from API 26, so older versions skip this; creating a
     * channel again with the same id "1" reuses it.
     */
    public void setNotifitionManage(){
        //创建NotificationChannel
        if (Build.VERSION.SDK_INT >= 26){
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            //用户可见的通道名称
            String channelName = "notification channel";
            //通道的重要程度
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The channel uses high importance, a red light and vibration; in the vibration
            // pattern the values alternate between off and on durations in milliseconds, starting
            // with a delay of 100.
            NotificationChannel notificationChannel = new NotificationChannel("1",channelName,importance);
            //用户可见的通道描述
            String channelDescription = "notification description";
            notificationChannel.setDescription(channelDescription);
            //是否显示通知指示灯
            notificationChannel.enableLights(true);
            //通知指示灯颜色
            notificationChannel.setLightColor(Color.RED);
            //是否振动
            notificationChannel.enableVibration(true);
            //震动模式
            notificationChannel.setVibrationPattern(new long[]{100,200,300,400,500,400,300,200,400});
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Full push setup runs only when SharePrefrence.getIsReadXY() is true: the channel, the Umeng
     * init, automatic page collection, device registration, the message and click handlers, then
     * the vendor channel registrations.
     */
    private void initPush() {
        SharePrefrence sharePrefrence = new SharePrefrence();
        if (sharePrefrence.getIsReadXY()) {
            //第一个参数是上下文，第二个参数是友盟appkey，
            //第三个参数是渠道信息，第四个参数是设备类型，第五个是Push secret秘钥。
            setNotifitionManage();
            // The channel argument is null and the last argument is the push secret, which push
            // registration below relies on.
            UMConfigure.init(HfwApp.getAppContext(), "YOUR_UMENG_APPKEY"
                    , null, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            //获取消息推送实例
            final PushAgent pushAgent = PushAgent.getInstance(this);
            //注册推送服务，每次调用register方法都会回调该接口
            pushAgent.register(new UPushRegisterCallback() {
                // Each successful registration stores the token in the static deviceId and in
                // preferences; a failure is ignored, so both keep their earlier values.
                @Override
                public void onSuccess(String s) {
                    //注册成功会返回deviceToken
                    deviceId = s;
                    SharePrefrence sharePrefrence = new SharePrefrence();
                    sharePrefrence.setDeviceToken(deviceId);
                    android.util.Log.e("push", "deviceId:" + deviceId);
                }

                @Override
                public void onFailure(String s, String s1) {

                }
            });
            //消息处理
            pushAgent.setMessageHandler(new MyUmengMessageHandler());
            //消息点击处理
            pushAgent.setNotificationClickHandler(new MyUmengNotificationClickHandler());
            //小米通道
            MiPushRegistar.register(this, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY",false);
            //华为通道
            HuaWeiRegister.register(this);
            //OPPO通道
            OppoRegister.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
            //vivo通道
            VivoRegister.register(this);

            // A second init with the one-key-login app key and the "Umeng" channel, and no push
            // secret; it runs after push registration.
            UMConfigure.init(this, UmengConstants.UMENG_ONE_KEY_LOGIN_APPKEY, "Umeng",
                    UMConfigure.DEVICE_TYPE_PHONE, null);
        } else {
            //未同意协议时只做预初始化
            UMConfigure.preInit(HfwApp.getAppContext(), "YOUR_UMENG_APPKEY"
                    , null);
        }


    }
    }
