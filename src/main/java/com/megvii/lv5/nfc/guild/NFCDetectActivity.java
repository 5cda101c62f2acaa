/*
 * Drives a screen that reads an identity card over NFC. onCreate passes connection and key
 * settings from the launching Intent to FFTEIDManager. onResume checks that NFC is ready and
 * starts a read with a ReadCardCallback, and onNewIntent forwards TECH_DISCOVERED intents to that
 * reader. Every UI change runs as a numbered message on uiHandler, which animates NFCLoadingView
 * and swaps tip texts for the ready, idle, reading, success, failure, permission-dialog, finish
 * and cancel states. A CountDownTimer, started when a read begins and again on failure, posts the
 * idle state when it expires. finishWithResult and the finish-success message both set finished,
 * close the screen and hand a result to the stored NFCDetectCallback before clearing it.
 */
package com.megvii.lv5.nfc.guild;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.solvetec.clouddecodingsdk.utils.np.TMKeyLog;
import com.solvetec.eid.unify.bean.IDSEConfig;
import com.solvetec.froadeid.base.libs.sdk.FFTEIDManager;
import com.solvetec.libreadcard.constants.ReadCardStatus;
import com.solvetec.libreadcard.constants.ReadCardType;
import com.solvetec.libreadcard.manager.NFCReadManager;
import com.megvii.lv5.RippleUpdateListener;
import com.megvii.lv5.EventReporter;
import com.megvii.lv5.ExitReason;
import com.megvii.lv5.ReadCardCallback;
import com.megvii.lv5.CallbackHolder;
import com.megvii.lv5.AppConfig;
import com.megvii.lv5.ContextHolder;
import com.megvii.lv5.ColorUtils;
import com.megvii.lv5.LivenessGlobals;
import com.megvii.lv5.NetworkClient;
import com.megvii.lv5.lib.jni.MegDelta;
import com.megvii.lv5.ErrorCodeMap;
import com.megvii.lv5.nfc.BaseActivity;
import com.megvii.lv5.nfc.listenner.NFCDetectCallback;
import com.megvii.lv5.nfc.view.NFCLoadingView;
import com.megvii.lv5.nfc.view.RippleView;
import com.megvii.lv5.ScanFadeUpdateListener;
import com.megvii.lv5.ScanUpdateListener;
import com.megvii.lv5.DetectUtils;
import com.megvii.lv5.ScanEndListener;
import com.megvii.lv5.ResetRunnable;
import com.megvii.lv5.FadeUpdateListener;
import com.megvii.lv5.FadeEndListener;
import com.megvii.lv5.sdk.R;
import com.megvii.lv5.ResourceResolver;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class NFCDetectActivity extends BaseActivity {
    public static final int ZERO_INDEX = 0;

    /**
     * Message codes for uiHandler, each selecting one screen state in handleMessage. Any code
     * other than MSG_READY also cancels the timeout timer when it is sent through sendMessage or
     * sendUiMessage.
     */
    private static final int MSG_READY = 1200;
    private static final int MSG_IDLE = 1201;
    private static final int MSG_DETECTING = 1202;
    private static final int MSG_DETECT_SUCCESS = 1203;
    private static final int MSG_FAILURE = 1204;
    private static final int MSG_NO_NFC_PERMISSION = 1205;
    private static final int MSG_FINISH_SUCCESS = 1206;
    private static final int MSG_CANCEL = 1207;

    /**
     * Read from the launching Intent in onCreate. bizToken tags every track event, the delta
     * upload and the final callback result, and host is the upload target in uploadDelta.
     */
    public String bizToken;
    public String source;
    public String host;
    public TextView titleView;
    public TextView statusTipsView;
    public TextView statusDetailView;
    public ImageView leftBarImage;
    public LinearLayout leftBarLayout;
    public ImageView statusImage;
    public NFCLoadingView loadingView;
    public ImageView invitePowerImage;
    /**
     * Set by finishWithResult and by the finish-success message, and cleared again in onResume.
     * onPause skips the background event and the delta upload while it is true, so a deliberate
     * exit is not also reported as going to the background.
     */
    public boolean finished = false;
    public ContextHolder contextHolder;
    public AlertDialog permissionDialog;
    public View.OnClickListener clickListener;
    public ImageView jumpImage;
    public RelativeLayout jumpLayout;
    public TextView jumpText;

    /**
     * 正在检测（即已调用检测SDK，检测结果未返回）
     */
    public volatile boolean detecting = false;
    /**
     * Counts reads started since the last onResume, which resets it to 0 and then increments it
     * once. onPause stops the reader only when the count is above zero, so no stop is sent when
     * resume showed the permission dialog instead of reading.
     */
    public int readCount = 0;
    /**
     * In this class the field is only set to DELAY, initially and in onResume. The idle message
     * restores the detail hint, and onResume raises the permission dialog, only while it equals
     * DELAY.
     */
    public ReadCardStatus readStatus = ReadCardStatus.DELAY;
    public ReadCardStatus lastReadStatus = ReadCardStatus.DELAY;

    /**
     * Decoder settings read once in onCreate and handed to FFTEIDManager there; they are not read
     * again on later resumes.
     */
    public String ip;
    public int port;
    public String appId;
    public int keyNum;

    /**
     * Bound to the main looper, so every view update runs on the UI thread whichever thread posts
     * the message. Each case sets the tips, detail text and jump link for its own state.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 准备
                case MSG_READY:
                    // 移动卡片到初始位置
                    loadingView.setMoveInPosition(AppConfig.moveInPosition);
                    // ResetRunnable is posted to the view's own queue, so it runs on a later loop
                    // pass, after the move-in position above has been set.
                    loadingView.post(new ResetRunnable(loadingView));

                    statusTipsView.setActivated(false);
                    statusTipsView.setText(getResources().getString(idleTipResId));
                    statusDetailView.setVisibility(View.GONE);
                    jumpLayout.setVisibility(View.GONE);
                    break;
                // 放卡
                case MSG_IDLE:
                    // 播放下落动画
                    loadingView.resetPositions();
                    // The card falls from topY to unusedOffset. It is placed at centerX and startY
                    // first, so the first frame matches the animator's start value.
                    int startY = loadingView.topY;
                    int endY = loadingView.unusedOffset;
                    loadingView.cardImage.setX(loadingView.centerX);
                    loadingView.cardImage.setY(startY);
                    loadingView.fadeAnimator.setIntValues(startY, endY);
                    // 4500 ms at a linear rate. For example, with startY 0 and endY 900 the card
                    // moves at a steady 0.2 px per millisecond.
                    loadingView.fadeAnimator.setDuration(4500L);
                    loadingView.fadeAnimator.setRepeatMode(ValueAnimator.RESTART);
                    loadingView.fadeAnimator.setInterpolator(new LinearInterpolator());
                    loadingView.fadeAnimator.addUpdateListener(new FadeUpdateListener(loadingView));
                    loadingView.fadeAnimator.addListener(new FadeEndListener(loadingView));
                    loadingView.fadeAnimator.start();

                    // The idle detail text is restored only while readStatus is DELAY. In any
                    // other status the detail view keeps its current visibility and text.
                    if(readStatus == ReadCardStatus.DELAY){
                        statusDetailView.setVisibility(View.VISIBLE);
                        statusDetailView.setText(getResources().getString(idleDetailResId));
                    }
                    break;
                // 检测中
                case MSG_DETECTING:
                    loadingView.resetAnimations();
                    loadingView.resetScanImage();
                    // 启动波纹动画，已创建但未运行时直接重启
                    RippleView rippleView = loadingView.rippleView;
                    ValueAnimator rippleAnimator = rippleView.animator;
                    // On first use the animator is built lazily, growing the radius from
                    // startRadius to startRadius*scale cast to int and repeating forever. For
                    // example, 40 with scale 2.5 runs from 40 to 100. On later entries the same
                    // animator is only restarted if it is stopped, so its listeners are not added
                    // a second time.
                    if (rippleAnimator == null) {
                        rippleView.animator = new ValueAnimator();
                        rippleView.animator.setInterpolator(new LinearInterpolator());
                        int startRadius = rippleView.startRadius;
                        rippleView.animator.setIntValues(startRadius, (int) (startRadius * rippleView.scale));
                        rippleView.animator.setDuration(rippleView.duration);
                        rippleView.animator.setRepeatCount(ValueAnimator.INFINITE);
                        rippleView.animator.addUpdateListener(new RippleUpdateListener(rippleView));
                        rippleView.animator.addListener(rippleView);
                        rippleView.running = true;
                        rippleView.animator.start();
                    } else if (!rippleAnimator.isRunning()) {
                        rippleView.animator.start();
                        rippleView.running = true;
                    }

                    statusTipsView.setText(getResources().getString(readingTipResId));
                    statusDetailView.setVisibility(View.GONE);
                    jumpLayout.setVisibility(View.GONE);
                    statusTipsView.setActivated(false);
                    break;
                // 检测成功
                case MSG_DETECT_SUCCESS:
                    loadingView.resetAnimations();
                    // The fade-out runs only when the scan line is visible. scanOutAnimator plays
                    // once (repeat count 0) from 1 to 0 over 200 ms, and ScanEndListener gets its
                    // end. The later setFloatValues call replaces the single-value call before it.
                    if (loadingView.scanVisible) {
                        loadingView.scanInAnimator.setDuration(200L);
                        loadingView.scanInAnimator.setFloatValues(1.0F);
                        loadingView.scanInAnimator.setRepeatCount(0);
                        loadingView.scanInAnimator.setFloatValues(0.0F, 1.0F);
                        loadingView.scanInAnimator.setInterpolator(new LinearInterpolator());
                        loadingView.scanInAnimator.addUpdateListener(new ScanFadeUpdateListener(loadingView));
                        loadingView.scanOutAnimator.setDuration(200L);
                        loadingView.scanOutAnimator.setFloatValues(1.0F);
                        loadingView.scanOutAnimator.setRepeatCount(0);
                        loadingView.scanOutAnimator.setFloatValues(1.0F, 0.0F);
                        loadingView.scanOutAnimator.setInterpolator(new LinearInterpolator());
                        loadingView.scanOutAnimator.addUpdateListener(new ScanUpdateListener(loadingView));
                        loadingView.scanOutAnimator.addListener(new ScanEndListener(loadingView));
                        loadingView.scanOutAnimator.start();
                    }
                    statusTipsView.setText(getResources().getString(successTipResId));
                    statusDetailView.setVisibility(View.GONE);
                    // Success shows the status icon and hides the left bar, which removes the
                    // on-screen cancel control once a read has succeeded.
                    statusImage.setVisibility(View.VISIBLE);
                    jumpLayout.setVisibility(View.GONE);
                    leftBarLayout.setVisibility(View.GONE);
                    break;
                //认证失败
                case MSG_FAILURE:
                    // Failure restarts timeoutTimer. If the user does nothing for the timeout
                    // period, its onFinish posts MSG_IDLE and the falling-card prompt returns.
                    loadingView.post(new ResetRunnable(loadingView));
                    timeoutTimer.start();
                    Bundle bundle = msg.getData();
                    // The reason is read from the Bundle built in showFailedReason under the same
                    // key. setActivated(true) puts the tip view into its activated state, which
                    // the other states clear again.
                    String failedReason = bundle.getString("failed_reason");
                    statusTipsView.setText(getResources().getString(failureTipResId));
                    statusTipsView.setActivated(true);
                    statusDetailView.setVisibility(View.VISIBLE);
                    statusDetailView.setText(failedReason);
                    // The jump link appears only on failure and only when AppConfig.jumpVisible is
                    // true; the ready, reading and success states hide it again.
                    if (AppConfig.jumpVisible) {
                        jumpLayout.setVisibility(View.VISIBLE);
                    } else {
                        jumpLayout.setVisibility(View.GONE);
                    }
                    break;
                case MSG_NO_NFC_PERMISSION:
                    // Returns early while a dialog from an earlier message is still showing. This
                    // keeps a second dialog from stacking on top and keeps nfc_no_open from being
                    // reported twice for it.
                    if (permissionDialog != null) {
                        if (permissionDialog.isShowing()) {
                            return;
                        }
                    }
                    JSONObject gotNfcNoOpenJson = buildTrackEvent("nfc_no_open", bizToken);
                    EventReporter.report(gotNfcNoOpenJson);

                    // The dialog is built on the context held by contextHolder. Both buttons share
                    // the ClickHandler, which tells them apart by view id.
                    Context dialogContext = contextHolder.context;
                    View.OnClickListener listener = clickListener;
                    View dialogView = View.inflate(dialogContext, R.layout.megvii_nfc_dialog, null);
                    TextView dialogTopTitle = (TextView) dialogView.findViewById(R.id.tv_megvii_dialog_title0);
                    TextView dialogMessage = (TextView) dialogView.findViewById(R.id.tv_megvii_dialog_title);
                    TextView dialogLeftButton = (TextView) dialogView.findViewById(R.id.tv_megvii_dialog_left);
                    dialogLeftButton.setOnClickListener(listener);
                    TextView dialogRightButton = (TextView) dialogView.findViewById(R.id.tv_megvii_dialog_right);
                    dialogRightButton.setOnClickListener(listener);
                    // Each text is looked up indirectly: a string resource holds a key name,
                    // ResourceResolver maps that name to a resource id, and the shown text is read
                    // from that id.
                    int topTitleId = ResourceResolver.getInstance(dialogContext)
                            .getStringId(dialogContext.getResources().getString(R.string.key_eid_authorization_windows_title_text));
                    dialogTopTitle.setText(dialogContext.getResources().getString(topTitleId));
                    int messageId = ResourceResolver.getInstance(dialogContext)
                            .getStringId(dialogContext.getResources().getString(R.string.key_eid_authorization_windows_explanation_text));
                    dialogMessage.setText(dialogContext.getResources().getString(messageId));
                    int leftButtonId = ResourceResolver.getInstance(dialogContext)
                            .getStringId(dialogContext.getResources().getString(R.string.key_eid_authorization_windows_left_button_text));
                    dialogLeftButton.setText(dialogContext.getResources().getString(leftButtonId));
                    int rightButtonId = ResourceResolver.getInstance(dialogContext)
                            .getStringId(dialogContext.getResources().getString(R.string.key_eid_authorization_windows_right_button_text));
                    dialogRightButton.setText(dialogContext.getResources().getString(rightButtonId));

                    // Not cancelable, so back or an outside tap cannot dismiss it and only the two
                    // buttons close it. The custom view is put on the window after show(),
                    // replacing the default alert content.
                    AlertDialog dialog = new AlertDialog.Builder(dialogContext).setCancelable(false).create();
                    dialog.show();
                    dialog.getWindow().setContentView(dialogView);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // 弹窗宽度为屏幕宽度的3/4
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    // The width is three quarters of the display width in integer math; for
                    // example 1080 px gives 1080*3/4 = 810 px. Multiplying before dividing keeps
                    // the remainder from being dropped early. The height wraps the content.
                    attributes.width = ((WindowManager) dialogContext.getSystemService(Context.WINDOW_SERVICE))
                            .getDefaultDisplay().getWidth() * 3 / 4;
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.getWindow().setAttributes(attributes);
                    // Stored so the showing check above and the ClickHandler buttons can reach
                    // this dialog.
                    permissionDialog = dialog;
                    break;
                case MSG_FINISH_SUCCESS:
                    // finished is set before finish() so the following onPause skips the
                    // background event and upload; unlike finishWithResult, this path uploads no
                    // delta. The callback gets 1000 and is then cleared along with
                    // CallbackHolder.running, so the result is delivered at most once.
                    finished = true;
                    finish();
                    CallbackHolder finishHolder = CallbackHolder.Holder.INSTANCE;
                    NFCDetectCallback finishCallback = finishHolder.callback;
                    if (finishCallback != null) {
                        finishCallback.onResult(1000, "NFC_FINISH", bizToken);
                        finishHolder.callback = null;
                        CallbackHolder.running = false;
                    }
                    break;
                case MSG_CANCEL:
                    // Reached from the jump link. It reports quit_nfc and exits with USER_QUIT,
                    // unlike the back key and left bar, which report cancel_nfc and exit with
                    // USER_CANCEL.
                    JSONObject gotQuitNfcJson = buildTrackEvent("quit_nfc", bizToken);
                    EventReporter.report(gotQuitNfcJson);
                    finishWithResult(ExitReason.USER_QUIT);
                    break;
            }
        }
    };
    /**
     * The total is AppConfig.getTimeoutSeconds() converted to milliseconds, so 30 gives 30000 ms,
     * ticking each second with no tick work. It is built when the activity is constructed, so the
     * value read then is used for every later start().
     */
    public CountDownTimer timeoutTimer = new CountDownTimer(AppConfig.getTimeoutSeconds() * 1000, 1000L) {

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Expiry goes through sendUiMessage, which cancels this timer and posts the idle
            // falling-card animation, prompting the user to present the card again.
            sendUiMessage(NFCDetectActivity.this, MSG_IDLE);
        }
    };

    /**
     * Holds the activity weakly, so the view and dialog listeners do not keep it reachable. Every
     * click is ignored once the activity is gone or finishing.
     */
    public static class ClickHandler implements View.OnClickListener {

        public WeakReference<NFCDetectActivity> activityRef;

        public ClickHandler(NFCDetectActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onClick(View v) {
            final NFCDetectActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Branches on the clicked view id. The left bar cancels, the dialog's left button
            // quits, its right button opens settings, and any of the three jump views quits
            // through MSG_CANCEL.
            if (v.getId() == R.id.ll_bar_left) {
                activity.userCancel();
            } else if (v.getId() == R.id.tv_megvii_dialog_left) {
                // The null check ignores clicks that arrive before any permission dialog has been
                // built.
                if (activity.permissionDialog != null) {
                    // 退出SDK并回传信息
                    JSONObject nfcNoOpenQuitJson = buildTrackEvent("nfc_no_open_quit", activity.bizToken);
                    EventReporter.report(nfcNoOpenQuitJson);
                    activity.permissionDialog.dismiss();
                    // userCancel returns early while detecting is true; in that case only the
                    // dialog is dismissed and the screen stays open.
                    activity.userCancel();
                }
            } else if (v.getId() == R.id.tv_megvii_dialog_right) {
                if (activity.permissionDialog != null) {
                    // 跳系统设置页，可以跳转到权限页面或者NFC开关页
                    JSONObject nfcNoOpenSetupJson = buildTrackEvent("nfc_no_open_setup", activity.bizToken);
                    EventReporter.report(nfcNoOpenSetupJson);
                    // When the user comes back from settings, onResume runs again and re-checks
                    // isNfcReady, either starting a read or showing the dialog once more.
                    activity.permissionDialog.dismiss();

                    // 小米系统，且APP还未拥有NFC使用权限（android.permission.NFC），跳转系统设置页面
                    // 其他情况，跳转系统NFC开关
                    if (ColorUtils.isMiui() && !ColorUtils.hasNfcPermission(activity.getApplicationContext())) {
                        Context context = activity.getApplicationContext();
                        try {
                            Intent intent = new Intent();
                            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                            intent.putExtra("extra_pkgname", context.getPackageName());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            TMKeyLog.i("MiuiUtils", "jumpToPermissionsEditorActivity: " + e.toString());
                            try {
                                Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                                localIntent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                                localIntent.putExtra("extra_pkgname", context.getPackageName());
                                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(localIntent);
                            } catch (Exception ex) {
                                TMKeyLog.i("MiuiUtils", "jumpToPermissionsEditorActivity2: " + e.toString());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setData(uri);
                                context.startActivity(intent);
                            }
                        }
                    } else {
                        // Otherwise the platform NFC settings page is started from the activity
                        // itself, so no new-task flag is added.
                        activity.startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
                    }
                }
            } else if (v.getId() == R.id.tv_jump || v.getId() == R.id.rl_jump || v.getId() == R.id.img_jump) {
                // The cancel is done by hand because the message goes straight to uiHandler,
                // bypassing sendMessage, which would otherwise cancel the timer.
                activity.timeoutTimer.cancel(); // 关闭超时定时器
                activity.uiHandler.sendEmptyMessage(MSG_CANCEL);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // 接收biz_token
        bizToken = intent.getStringExtra("biz_token");
        source = intent.getStringExtra("source");
        host = intent.getStringExtra("host");
        ip = intent.getStringExtra("ip");
        // Int extras fall back to 0 when absent.
        port = intent.getIntExtra("port", 0);
        appId = intent.getStringExtra("appId");
        keyNum = intent.getIntExtra("keyNum", 0);

        // Configured here so the decode parameters are in place before onResume calls
        // startReadCard. The licence and bin file names are fixed rather than taken from the
        // Intent.
        FFTEIDManager.getInstance().setDecodeParams(new IDSEConfig.Builder()
                .ip(ip)
                .port(port)
                .appId(appId)
                .pubkeyIndex(keyNum)
                .licName("lib_readcard_release.lic")
                .binName("lib_readcard_release.bin")
                .build()
        );

        contextHolder = new ContextHolder(this);
        // Created before the view lookups because the left bar, the jump views and later the
        // permission dialog all share this single handler.
        clickListener = new ClickHandler(this);
        loadingView = findViewById(R.id.loadingView);
        titleView = findViewById(R.id.tv_nfc_title);
        titleView.setText(getResources().getString(titleResId));
        statusTipsView = findViewById(R.id.tv_nfc_status_tips);
        statusTipsView.setText(getResources().getString(idleTipResId));
        statusDetailView = findViewById(R.id.tv_nfc_status_tips_detail);
        statusDetailView.setText(getResources().getString(idleDetailResId));
        leftBarLayout = (LinearLayout) findViewById(R.id.ll_bar_left);
        leftBarLayout.setOnClickListener(clickListener);
        leftBarImage = findViewById(R.id.img_bar_left);
        Drawable leftBarDrawable = DetectUtils.createDrawable(this, leftBarIconResId, leftBarBackgroundResId);
        leftBarImage.setImageDrawable(leftBarDrawable);
        statusImage = findViewById(R.id.img_nfc_status_tips);
        statusImage.setImageResource(statusIconResId);

        invitePowerImage = (ImageView) findViewById(R.id.img_invite_power);
        Drawable drawable = getResources().getDrawable(invitePowerResId);
        invitePowerImage.setImageDrawable(drawable);
        // The invite-power image is always loaded but is visible only when
        // AppConfig.showInvitePower is true.
        if (AppConfig.showInvitePower) {
            invitePowerImage.setVisibility(View.VISIBLE);
        } else {
            invitePowerImage.setVisibility(View.GONE);
        }

        jumpText = (TextView) findViewById(R.id.tv_jump);
        jumpText.setText(AppConfig.jumpLabel);
        // The jump text colour is resolved indirectly like the dialog strings: a string resource
        // names a colour, and ResourceResolver maps that name to a colour id.
        Integer id2 = ResourceResolver.getInstance(this).getColorId(getString(R.string.key_eid_failed_pages_failed_jump_color));
        jumpText.setTextColor(getResources().getColor(id2));
        jumpText.setOnClickListener(clickListener);

        jumpImage = (ImageView) findViewById(R.id.img_jump);
        jumpImage.setImageResource(jumpIconResId);
        jumpImage.setOnClickListener(clickListener);

        jumpLayout = findViewById(R.id.rl_jump);
        jumpLayout.setOnClickListener(clickListener);

        // start_nfc_page is reported once per creation, while start_nfc_detect is reported on each
        // resume that begins a read.
        JSONObject startJson = buildTrackEvent("start_nfc_page", bizToken);
        EventReporter.report(startJson);

        // initNFC
        NFCReadManager.getInstance().initNfc(getApplicationContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving while finished is false counts as going to the background, so a track event and
        // a delta upload are sent. The reader is stopped only if this resume started one. The
        // timer is cancelled so it cannot post MSG_IDLE while paused.
        if (!finished) {
            JSONObject gotToBackgroundJson = buildTrackEvent("nfc_go_to_background", bizToken);
            EventReporter.report(gotToBackgroundJson);
            uploadDelta();
        }
        if (readCount > 0) {
            FFTEIDManager.getInstance().stopReadCard();
        }
        timeoutTimer.cancel();
        loadingView.resetPositions();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets finished and readCount, because the previous pause may have come from
        // a settings trip started by the dialog.
        finished = false;
        readCount = 0;
        ColorUtils.applyStatusBarColor(this);
        // When NFC is not ready and readStatus is DELAY, the permission dialog is posted and no
        // read starts. sendMessage also cancels the timer here because this code is not MSG_READY.
        if (!isNfcReady() && readStatus == ReadCardStatus.DELAY) {
            sendMessage(MSG_NO_NFC_PERMISSION);
        } else {
            readStatus = ReadCardStatus.DELAY;
            JSONObject startDetectJson = buildTrackEvent("start_nfc_detect", bizToken);
            EventReporter.report(startDetectJson);
            // MSG_READY is the one code that leaves the timer alone. The timer starts right after
            // the read begins, so a read that gets no answer falls back to the idle animation
            // after the timeout.
            sendMessage(MSG_READY);
            readCount++;
            // readCount is incremented before the read starts so onPause knows it must stop the
            // reader. ReadCardCallback receives this activity to report results back.
            FFTEIDManager.getInstance().startReadCard(ReadCardType.ID_CARD, this, new ReadCardCallback(this));
            timeoutTimer.start();
        }
    }


    /**
     * 判断NFC环境是否就绪（NFC开关打开；小米系统还需APP拥有NFC权限）
     *
     * @return NFC环境是否就绪
     */
    public final boolean isNfcReady() {
        // The permission is checked on every device but counts only where ColorUtils.isMiui() is
        // true; elsewhere the NFC switch alone decides.
        boolean about = NFCReadManager.getInstance().isEnableNFC();
        boolean hasPermission = ColorUtils.hasNfcPermission(getApplicationContext());
        if (ColorUtils.isMiui()) {
            about = about && hasPermission;
        }
        return about;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to userCancel, so it is ignored while detecting
        // instead of falling through to the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            userCancel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nfc_detect;
    }

    public final void userCancel() {
        // While a read result is pending, cancel does nothing at all: no event and no finish.
        if (detecting) {
            return;
        }
        JSONObject cancelNfcJson = buildTrackEvent("cancel_nfc", bizToken);
        EventReporter.report(cancelNfcJson);
        finishWithResult(ExitReason.USER_CANCEL);
    }

    public final void uploadDelta() {
        // Called from onPause when finished is false and from finishWithResult. The upload uses
        // the application context from CallbackHolder rather than this activity.
        String uuidString = DetectUtils.encodeBizToken(bizToken);
        byte[] delta = MegDelta.getDeltaWithoutVideo(EventReporter.getContext(), uuidString, "");
        NetworkClient.getInstance().upload(CallbackHolder.Holder.INSTANCE.context.getApplicationContext(), host, bizToken, 2, delta, -1, null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only TECH_DISCOVERED intents are handed to the reader; any other new intent is ignored
        // here.
        if ("android.nfc.action.TECH_DISCOVERED".equals(intent.getAction())) {
            FFTEIDManager.getInstance().nfcReadCard(intent);
        }
    }

    /**
     * Static counterpart of sendMessage for callers holding the activity, such as the timer. Any
     * code except MSG_READY cancels timeoutTimer first, so a pending expiry cannot overwrite the
     * new state with MSG_IDLE.
     */
    public static void sendUiMessage(NFCDetectActivity activity, int messageID) {
        if (messageID != MSG_READY) {
            activity.timeoutTimer.cancel();
        }
        activity.uiHandler.sendEmptyMessage(messageID);
    }

    /**
     * Returns the value it stored, so a caller can set and test the flag in one expression. The
     * field is volatile, so writes are visible across threads; userCancel reads it.
     */
    public static boolean setDetecting(NFCDetectActivity activity, boolean detecting) {
        activity.detecting = detecting;
        return detecting;
    }

    public final void sendMessage(int id) {
        if (id != MSG_READY) {
            timeoutTimer.cancel();
        }
        uiHandler.sendEmptyMessage(id);
    }

    /**
     * A known code maps to a reason and keeps the screen open for another try. An unknown code, or
     * one mapped to null, ends the flow with SYSTEM_QUIT. For example, a code missing from
     * ErrorCodeMap.messages reports system_quit_nfc and closes the screen.
     */
    public final void handleErrorCode(String rawCode) {
        Map<String, String> messages = ErrorCodeMap.messages;
        String failedReason;
        if (messages.containsKey(rawCode)) {
            failedReason = messages.get(rawCode);
        } else {
            failedReason = null;
        }

        if (failedReason == null) {
            JSONObject detectQuitJson = buildTrackEvent("system_quit_nfc", bizToken);
            EventReporter.report(detectQuitJson);
            finishWithResult(ExitReason.SYSTEM_QUIT);
        } else {
            showFailedReason(failedReason);
        }
    }

    public final void showFailedReason(String reason) {
        // Reports nfc_detect_again, then posts MSG_FAILURE with the reason under failed_reason,
        // the key the handler reads back. The message goes straight to uiHandler, so the timer is
        // not cancelled first; the failure case restarts it anyway.
        JSONObject failedJson = buildTrackEvent("nfc_detect_again", bizToken);
        EventReporter.report(failedJson);

        Message failedMessage = uiHandler.obtainMessage();
        Bundle failedData = new Bundle();
        failedData.putString("failed_reason", reason);
        failedMessage.setData(failedData);
        failedMessage.what = MSG_FAILURE;
        uiHandler.sendMessage(failedMessage);
    }

    public final void finishWithResult(ExitReason reason) {
        // finished is set first so the onPause that follows finish() does not upload the delta
        // again. The callback runs at most once, because it is cleared and CallbackHolder.running
        // is reset right after, so a later exit path finds it null.
        finished = true;
        uploadDelta();
        finish();
        CallbackHolder callbackHolder = CallbackHolder.Holder.INSTANCE;
        NFCDetectCallback callback = callbackHolder.callback;
        if (callback != null) {
            callback.onResult(reason.code, reason.message, bizToken);
            callbackHolder.callback = null;
            CallbackHolder.running = false;
        }
    }

    /**
     * 生成埋点事件，生成失败时返回null
     */
    private static JSONObject buildTrackEvent(String event, String bizToken) {
        // Each call pre-increments the shared LivenessGlobals.eventIndex, so a counter at 4 yields
        // index 5. time is the wall clock in milliseconds and event_id is a fresh random UUID.
        // lastEvent is updated only when every put before it succeeds; on a JSONException the
        // method returns null.
        JSONObject object;
        try {
            object = new JSONObject();
            object.put("type", "track");
            object.put("project", LivenessGlobals.projectName);
            object.put("event_id", UUID.randomUUID().toString());
            object.put("time", System.currentTimeMillis());
            object.put("event", event);
            JSONObject properties = new JSONObject();
            properties.put("biz_token", bizToken);
            properties.put("index", ++LivenessGlobals.eventIndex);
            object.put("properties", properties);
            LivenessGlobals.lastEvent = event;
        } catch (JSONException e) {
            e.printStackTrace();
            object = null;
        }
        return object;
    }
}
