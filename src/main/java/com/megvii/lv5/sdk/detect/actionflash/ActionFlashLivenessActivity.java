/*
 * Runs the flash liveness screen. Detection callbacks arrive through the LivenessListener methods,
 * which pack their arguments into a Bundle and post a numbered message to the main-thread handler.
 * That handler is where views, the loading cover, the native blur contour, the marquee and the
 * audio prompts are changed. Camera opening and surface creation can finish in either order, and
 * whichever finishes second starts rendering and detection. onDetectEnd uploads the captured data
 * and then posts either message 104, which hands the result to mManagerImpl and finishes the
 * activity, or message 110, which waits up to ten seconds for onDetectFinished. Quitting,
 * returning from background and destruction all funnel through stopDetection, reportFailure and
 * releaseAll.
 */
package com.megvii.lv5.sdk.detect.actionflash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.megvii.lv5.ActionCountdownTimer;
import com.megvii.lv5.AnimationStarter;
import com.megvii.lv5.CameraManager;
import com.megvii.lv5.ColorUtils;
import com.megvii.lv5.DetectParams;
import com.megvii.lv5.DetectState;
import com.megvii.lv5.DetectStateMachine;
import com.megvii.lv5.DetectUtils;
import com.megvii.lv5.EventReporter;
import com.megvii.lv5.FailureType;
import com.megvii.lv5.LivenessListener;
import com.megvii.lv5.LivenessPresenter;
import com.megvii.lv5.NativeBridge;
import com.megvii.lv5.PreviewCancelTask;
import com.megvii.lv5.ProgressResetTask;
import com.megvii.lv5.PromptPlayer;
import com.megvii.lv5.ResourceResolver;
import com.megvii.lv5.ScreenLayoutParams;
import com.megvii.lv5.TrackingLogger;
import com.megvii.lv5.UiHelper;
import com.megvii.lv5.ViewResetTask;
import com.megvii.lv5.lib.jni.MegBlur;
import com.megvii.lv5.sdk.R;
import com.megvii.lv5.sdk.base.DetectBaseActivity;
import com.megvii.lv5.sdk.base.DetectBasePresenter;
import com.megvii.lv5.sdk.detect.MegliveModeImpl;
import com.megvii.lv5.sdk.manager.MegLiveDetectConfig;
import com.megvii.lv5.sdk.view.CameraGLSurfaceView;
import com.megvii.lv5.sdk.view.HorizontalMarqueeView;
import com.megvii.lv5.sdk.view.LoadingCoverView;
import com.megvii.lv5.sdk.view.RadarView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 闪光活体页面
 */
public class ActionFlashLivenessActivity extends DetectBaseActivity implements LivenessListener, View
        .OnClickListener {
    public static final int INITIAL_VALUE;

    public ImageView audioIcon;// 动画图标
    public HorizontalMarqueeView marqueeView;// 顶部跑马灯文案
    public ViewGroup customMarqueeLayout;// 自定义顶部跑马灯文案
    public LinearLayout closeLayout;// 关闭按钮的布局
    public ImageView verticalBackground;
    public ImageView circleTopLeft;
    public ImageView circleBottomRight;
    public ImageView circleTopRight;
    public ImageView circleBottomLeft;
    public TextView flashTips;// 屏幕闪烁提示
    public TextView countdownTips;// 单个动作的读秒
    public TextView finishTips;// 完成界面提示
    public TextView verticalTips;// 检测中弹出的竖直手机提示
    /**
     * Deserialized from the "detectConfig" intent extra in initData and read for the upload host,
     * logo, vertical detection and volume settings.
     */
    public MegLiveDetectConfig detectConfig;
    /**
     * Per-session parameters from DetectUtils.getDetectParams. They control close-button
     * visibility, strict mode, marquee texts, top tips and the action countdown length.
     */
    public DetectParams sessionConfig;
    /**
     * A single ClickHandler is used both for the close layout and for the buttons of the exit
     * dialog, so every tap in this flow reaches ClickHandler.onClick.
     */
    public View.OnClickListener closeClickListener;
    public Context appContext;// 用户的application 上下文
    /**
     * Holds the last text produced by getMirroFailedMsg for a quality value; it is overwritten on
     * every message 102.
     */
    public String failedMessage;
    public String bizToken;
    /**
     * Copied from detectConfig in initData and handed back to the presenter through
     * getVerticalDetection.
     */
    public int verticalDetection;
    public String videoKey;
    public String apiKey;// SDK的key
    /**
     * Set by onSurfaceReady. Together with isCameraReady it decides which of the two callbacks
     * starts rendering and detection.
     */
    public SurfaceTexture surfaceTexture;
    public LoadingCoverView loadingCover;
    public UiHelper uiHelper;// UI动画控制类
    /**
     * Plays raw audio prompts. It is stopped in stopDetection and on step 0, and released in
     * releaseAll.
     */
    public PromptPlayer flashController;
    public CameraGLSurfaceView cameraView;
    public ImageView colorFrame;
    public ImageView colorLine;
    public RadarView radarView;
    public ImageView closeButton;
    public ImageView poweredByLogo;
    public ImageView successIcon;// 正确框
    public TextView topTips;// 顶部提示
    /**
     * The default of 1 is replaced by sessionConfig.livenessType in initData before any tracking
     * event is built.
     */
    public int livenessType = 1;
    /**
     * Copied into TrackingLogger.project before the failure, quit and dialog tracking events; it
     * starts as an empty string.
     */
    public String projectName = "";
    public boolean isStrictMode = false;  //是否是严格模式
    /**
     * Written directly by onStepChanged and through setDetectDone by messages 111 and 115. While
     * it is true, onResume does not reopen the camera, showQuitDialog returns at once and onPause
     * does not report a background failure.
     */
    public volatile boolean isDetectDone = false;// 整个检测流程结束标志
    public boolean isCameraReady = false;// 相机是否准备好
    /**
     * Incremented each time the exit dialog is cancelled and detection restarts; reported through
     * getRetryCount.
     */
    public int retryCount = 0;
    /**
     * Resolved lazily by message 113. Zero means it has not been looked up yet, and only a
     * positive id is played.
     */
    public int promptResId = 0;//语音提示资源ID
    public AnimationDrawable audioAnimation = null;
    /**
     * Created only by message 110 and cancelled in releaseAll.
     */
    public CountDownTimer timeoutTimer = null;
    /**
     * Created by startCountdown for each action; several handler branches cancel it when the step
     * or prompt changes.
     */
    public CountDownTimer countdownTimer = null;
    /**
     * Chooses between the normal and the failed remind-text colour. Messages 103 and 105 and any
     * non-zero step in 115 clear it, and cancelling the exit dialog sets it again.
     */
    public volatile boolean isNormalState = true;

    /**
     * All UI work runs here on the main looper, whatever thread the listener callbacks ran on.
     * Each code has a fixed producer: 100 from onResume, 102 onQualityResult, 103
     * onProgressUpdate, 104 result delivery, 108 stop, 109 onDetectionStarted, 110 upload wait,
     * 111 onPrepareDetect, 113 onStayStillPrompt, 114 onActionChanged and 115 onStepChanged.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message.getData never returns null; it creates an empty Bundle when none was set, so
            // the bundle reads below are always valid.
            Bundle bundle = msg.getData();
            switch (msg.what) {
                // Posted 200 ms after onResume. It places the tips, success icon, finish tips and
                // vertical-phone icon using the values held in ScreenLayoutParams.INSTANCE.
                case 100: {
                    ScreenLayoutParams detectLayoutParams = ScreenLayoutParams.INSTANCE;
                    float progressY = detectLayoutParams.progressCenterY;
                    int progressSize = (int) getResources().getDimension(R.dimen.liveness_progress_maxsize);

                    RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    progressParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    progressParams.setMargins(0, (int) (progressY - progressSize / 2), 0, 0);

                    // 设置提示文字的显示位置
                    RelativeLayout.LayoutParams detectTips = (RelativeLayout.LayoutParams) flashTips.getLayoutParams();
                    // The flash tips and the success icon get the same top margin, so the icon
                    // appears where the tips text sat; steps 4 and 5 swap one for the other.
                    int detect_tip_space = (int) detectLayoutParams.tipsTopMargin;
                    detectTips.setMargins(0, detect_tip_space, 0, 0);
                    flashTips.setLayoutParams(detectTips);
                    flashTips.setVisibility(View.VISIBLE);

                    // 设置绿色的success框
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) successIcon.getLayoutParams();
                    params.setMargins(0, detect_tip_space, 0, 0);
                    successIcon.setLayoutParams(params);

                    // Finish tips use their own margin because they are shown only in the finish
                    // state of step 10.
                    RelativeLayout.LayoutParams finishTipLayoutParams = (RelativeLayout.LayoutParams) finishTips.getLayoutParams();
                    finishTipLayoutParams.setMargins(0, (int) detectLayoutParams.finishTipsTopMargin, 0, 0);
                    finishTips.setLayoutParams(finishTipLayoutParams);
                    finishTips.setVisibility(View.VISIBLE);

                    // 竖直手机的图标
                    RelativeLayout.LayoutParams verticalBackgroundLayoutParams = (RelativeLayout.LayoutParams) verticalBackground.getLayoutParams();
                    // The vertical-phone icon takes both its size and its position from the screen
                    // parameters, not from the layout XML.
                    verticalBackgroundLayoutParams.topMargin = (int) detectLayoutParams.verticalIconTopMargin;
                    verticalBackgroundLayoutParams.width = (int) detectLayoutParams.verticalIconWidth;
                    verticalBackgroundLayoutParams.height = (int) detectLayoutParams.verticalIconHeight;
                    verticalBackground.setLayoutParams(verticalBackgroundLayoutParams);
                    break;
                }
                // Without camera data from the presenter the session fails as DEVICE_NOT_SUPPORT;
                // otherwise an enter_page_success event is logged, the same event onCameraOpened
                // sends.
                case 101: {
                    boolean hasInitCamera = ((LivenessPresenter) getPresenter()).cameraData != null;
                    if (!hasInitCamera) {
                        reportFailure(FailureType.DEVICE_NOT_SUPPORT, bizToken);
                        break;
                    }

                    // When tracking is disabled eventJson stays null, and EventReporter.report is
                    // still called with that null.
                    TrackingLogger.project = "liveness-sdk";
                    JSONObject eventJson = null;
                    if (!TrackingLogger.trackingDisabled) {
                        try {
                            JSONObject trackJson = new JSONObject();
                            trackJson.put("type", "track");
                            trackJson.put("project", TrackingLogger.project);
                            trackJson.put("event_id", UUID.randomUUID().toString());
                            trackJson.put("time", System.currentTimeMillis());
                            trackJson.put("event", "enter_page_success");
                            JSONObject predicateObj = new JSONObject();
                            predicateObj.put("liveness", livenessType);
                            predicateObj.put("biz_token", bizToken);
                            predicateObj.put("try_times", 0);
                            // The pre-increment bumps the shared counter first, so each event
                            // carries an index one higher than the previous event's.
                            predicateObj.put("index", ++TrackingLogger.eventIndex);
                            trackJson.put("properties", predicateObj);
                            TrackingLogger.lastEvent = "enter_page_success";
                            eventJson = trackJson;
                        } catch (JSONException anException) {
                            anException.printStackTrace();
                        }
                    }
                    EventReporter.report(eventJson);
                    break;
                }
                // Quality feedback from onQualityResult. It decides the vertical-phone prompt, the
                // native render mode, the remind text with its colour, and the strength of the
                // white face contour.
                case 102: {
                    int currentStep = bundle.getInt("curStep");
                    int qualityValue = bundle.getInt("qualityResult");

                    // 手机需要竖直的提示
                    if (qualityValue == 15 && currentStep == 0) {
                        String detect_guide_other = getResources().getString(
                                ResourceResolver.get(appContext)
                                        .getStringId(getString(R.string.key_livenessHomePromptVerticalText)));
                        verticalTips.setText(detect_guide_other);
                        verticalTips.setVisibility(View.VISIBLE);
                        verticalBackground.setVisibility(View.VISIBLE);
                        marqueeView.stopScroll();
                        ((NativeBridge.Holder) null).instance.setMode(3, 1.0f);
                    } else {
                        verticalTips.setVisibility(View.GONE);
                        verticalBackground.setVisibility(View.GONE);
                        ((NativeBridge.Holder) null).instance.setMode(2, 1.0f);
                    }

                    // getMirroFailedMsg turns the numeric quality value into the remind text shown
                    // below.
                    failedMessage = getMirroFailedMsg(qualityValue);

                    // Quality 14 always uses the normal colour with contour strength 0.1. Any
                    // other value uses strength 1.0, and its colour follows isNormalState at step
                    // 0 and is always the failed colour at later steps. For example, step 2 with
                    // quality 7 gives the failed colour and strength 1.0.
                    if (currentStep == 0) {
                        if (qualityValue == 14) {
                            setRemindText(flashTips, failedMessage, getResources().getColor(livenessHomeNormalRemindTextColor));
                            int[] color = ColorUtils.toRgb(Color.WHITE);
                            long handle = ((NativeBridge.Holder) null).instance.blur.handle;
                            // The contour is set only when the native blur handle is non-zero, so
                            // no native call is made before the blur object exists.
                            if (handle != 0L) {
                                MegBlur.nativeSetColorContour(handle, color[0], color[1], color[2], 0.1f);
                            }
                        } else {
                            if (isNormalState)
                                setRemindText(flashTips, failedMessage, getResources().getColor(livenessHomeNormalRemindTextColor));
                            else
                                setRemindText(flashTips, failedMessage, getResources().getColor(livenessHomeFailedRemindTextColor));

                            int[] color = ColorUtils.toRgb(Color.WHITE);
                            long handle = ((NativeBridge.Holder) null).instance.blur.handle;
                            if (handle != 0L) {
                                MegBlur.nativeSetColorContour(handle, color[0], color[1], color[2], 1.0f);
                            }
                        }
                    } else {
                        if (qualityValue == 14) {
                            setRemindText(flashTips, failedMessage, getResources().getColor(livenessHomeNormalRemindTextColor));
                            int[] color = ColorUtils.toRgb(Color.WHITE);
                            long handle = ((NativeBridge.Holder) null).instance.blur.handle;
                            if (handle != 0L) {
                                MegBlur.nativeSetColorContour(handle, color[0], color[1], color[2], 0.1f);
                            }
                        } else {
                            setRemindText(flashTips, failedMessage, getResources().getColor(livenessHomeFailedRemindTextColor));
                            int[] color = ColorUtils.toRgb(Color.WHITE);
                            long handle = ((NativeBridge.Holder) null).instance.blur.handle;
                            if (handle != 0L) {
                                MegBlur.nativeSetColorContour(handle, color[0], color[1], color[2], 1.0f);
                            }
                        }
                    }
                    break;
                }
                // Progress update from onProgressUpdate. Any progress update switches later
                // quality feedback to the failed colour and hides the vertical-phone prompt.
                case 103: {
                    setNormalState(ActionFlashLivenessActivity.this, false);
                    verticalBackground.setVisibility(View.GONE);
                    verticalTips.setVisibility(View.GONE);

                    // Strict mode shows the stay-still text in white with no contour (strength
                    // 0.0); normal mode uses the normal remind colour with strength 0.1.
                    if (isStrictMode) {
                        setRemindText(flashTips, getResources().getString(
                                ResourceResolver.get(appContext).getStringId(getString(R.string.key_liveness_home_promptStayStill_text))), Color.WHITE);
                        int[] color = ColorUtils.toRgb(Color.WHITE);
                        long handle = ((NativeBridge.Holder) null).instance.blur.handle;
                        if (handle != 0L) {
                            MegBlur.nativeSetColorContour(handle, color[0], color[1], color[2], 0.0f);
                        }
                    } else {
                        setRemindText(flashTips, getResources().getString(
                                ResourceResolver.get(appContext).getStringId(getString(R.string.key_liveness_home_promptStayStill_text))),
                                getResources().getColor(livenessHomeNormalRemindTextColor));
                        int[] color = ColorUtils.toRgb(Color.WHITE);
                        long handle = ((NativeBridge.Holder) null).instance.blur.handle;
                        if (handle != 0L) {
                            MegBlur.nativeSetColorContour(handle, color[0], color[1], color[2], 0.1f);
                        }
                    }

                    // With the close button enabled in strict mode, the white variant of the close
                    // drawable is used.
                    if (sessionConfig.showCloseButton && sessionConfig.strictMode)
                        closeButton.setImageDrawable(getResources().getDrawable(livenessCloseWhiteDrawableId));
                    if (!sessionConfig.showCloseButton)
                        hideCloseLayout();

                    float progress = bundle.getFloat("progress");
                    String colorString = bundle.getString("color");
                    // A flash colour is applied to the loading cover only in strict mode. The
                    // detector colour is reset to black through queueEvent, so that call runs on
                    // the GL thread of cameraView.
                    if (colorString != null && colorString.length() > 0 && isStrictMode) {
                        loadingCover.setForegroundColor(colorString);
                        cameraView.queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                DetectStateMachine.instance.setDetectColorRgb(0x00, 0x00, 0x00);
                            }
                        });
                    }

                    // In output mode 1 the progress line is white; otherwise it uses the
                    // configured process-bar colour.
                    if (DetectStateMachine.instance.outputMode == 1)
                        loadingCover.setProgressLineColor(Color.WHITE);
                    else
                        loadingCover.setProgressLineColor(getResources().getColor(livenessHomeProcessBarColor));
                    // The progress value is scaled by 100 before it reaches the loading cover, so
                    // 0.35 becomes 35.
                    loadingCover.setProgress(progress * 100);
                    break;
                }
                // The single exit point that passes the result to mManagerImpl and finishes. The
                // isFinishing check makes sure only the first 104 is delivered when several
                // arrive, for example from reportFailure and from the timeout timer.
                case 104: {
                    String bizToken = bundle.getString("bizToken");
                    FailureType failureType = (FailureType) bundle.getSerializable("failedType");
                    if (!isFinishing()) {
                        mManagerImpl.onDetectFinish(failureType, bizToken, ((LivenessPresenter) getPresenter()).detectResult);
                        finish();
                    }
                    break;
                }
                case 105:
                    setNormalState(ActionFlashLivenessActivity.this, false);
                    break;
                // Message 109 marks detection as started and then falls through into case 106, so
                // both clear the blend strength.
                case 109:
                    DetectState.detectionStarted = true;
                    // 继续执行 106 的处理
                case 106: {
                    // The blend strength is set to 0 only when the native blur handle exists.
                    long handle = ((NativeBridge.Holder) null).instance.blur.handle;
                    if (handle != 0L) {
                        MegBlur.nativeSetBlendStrength(handle, 0.0f);
                    }
                    break;
                }
                case 107:
                    bundle.getLong("duration");
                    break;
                // Posted by onDetectEnd only when the camera is neither shared nor kept in
                // preview.
                case 108:
                    stopDetection();
                    break;
                case 110: {
                    // Started after a successful onDetectEnd: 10 000 ms in total with 1 000 ms
                    // ticks that do nothing. If nothing finishes the activity first, onFinish
                    // calls onDetectFinished(false), which posts 104 with DATA_UPLOAD_FAIL.
                    // releaseAll cancels the timer if the activity goes away earlier.
                    timeoutTimer = new CountDownTimer(10000L, 1000L) {
                        @Override
                        public void onFinish() {
                            onDetectFinished(false);
                        }

                        @Override
                        public void onTick(long millisUntilFinished) {
                        }
                    };
                    timeoutTimer.start();
                    break;
                }
                // Inside this anonymous class, this is the handler itself, so the lock is held on
                // the handler. The screen is marked done, the marquee and close button are hidden,
                // and the presenter is flagged as ready.
                case 111:
                    synchronized (this) {
                        setDetectDone(ActionFlashLivenessActivity.this, true);
                        customMarqueeLayout.setVisibility(View.GONE);
                        closeLayout.setVisibility(View.GONE);
                        ((LivenessPresenter) getPresenter()).readyToDetect = true;
                        break;
                    }
                // Only flags the presenter as ready; the view and isDetectDone are left unchanged.
                case 112:
                    ((LivenessPresenter) getPresenter()).readyToDetect = true;
                    break;
                // Stay-still prompt. It shows the text in place of the success icon and cancels
                // any running action countdown. It then starts the horn animation through uiHelper
                // and scrolls the confirmation marquee while its audio prompt plays.
                case 113: {
                    String promptStayStillText = getResources().getString(
                            ResourceResolver.get(appContext).getStringId(getString(R.string.key_liveness_home_promptStayStill_text)));
                    successIcon.setVisibility(View.GONE);
                    flashTips.setVisibility(View.VISIBLE);
                    flashTips.setText(promptStayStillText);
                    flashTips.setTextColor(getResources().getColor(livenessHomeNormalRemindTextColor));
                    customMarqueeLayout.setVisibility(View.VISIBLE);
                    countdownTips.setVisibility(View.GONE);
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }
                    ((Activity) uiHelper.context).runOnUiThread(new AnimationStarter(uiHelper, audioAnimation));

                    marqueeView.setMarqueeTv(sessionConfig.confirmMarqueeText);
                    marqueeView.setMarqueeTextSize(15);
                    // A colour id of 0 means no custom colour is set, so the marquee keeps its
                    // default background and text colour.
                    if (livenessHomeCustomPromptBackgroundColor != 0) {
                        customMarqueeLayout.setBackgroundColor(getResources().getColor(livenessHomeCustomPromptBackgroundColor));
                    }
                    //设置语音提醒文本颜色
                    if (livenessHomeCustomPromptTextColor != 0) {
                        marqueeView.setMarqueeTextColor(getResources().getColor(livenessHomeCustomPromptTextColor));
                    }

                    // The raw id is looked up only the first time; after that the cached value is
                    // reused on every stay-still prompt.
                    if (promptResId == 0) {
                        promptResId = ResourceResolver.get(appContext).getRawId(getResources().getString(R.string.key_liveness_action_confirm));
                    }
                    if (promptResId > 0) {
                        flashController.play(promptResId);
                    }
                    marqueeView.startScroll(true);
                    break;
                }
                // The action indices are read but not used here; every action change just restarts
                // the countdown.
                case 114: {
                    bundle.getInt("actionIndex");
                    bundle.getInt("currentAction");
                    startCountdown();
                    break;
                }
                // Step change from onStepChanged. Steps 8, 10 and 13 keep the current flash
                // colour; every other step clears it to -1 on the GL thread and on the loading
                // cover, and resets the progress to 0.
                case 115: {
                    int currentStep = bundle.getInt("curStep");
                    // Any step other than 0 moves to failed-colour feedback and removes the
                    // vertical-phone prompt.
                    if (currentStep != 0) {
                        setNormalState(ActionFlashLivenessActivity.this, false);
                        verticalBackground.setVisibility(View.GONE);
                        verticalTips.setVisibility(View.GONE);
                    }
                    if (currentStep != 8 && currentStep != 10 && currentStep != 13) {
                        cameraView.queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                DetectStateMachine.instance.setDetectColor(-1);
                            }
                        });
                        loadingCover.setForegroundColor(-1);
                        loadingCover.setProgress(0);
                    }

                    // In strict mode, step 8 shows the coloured frame and line and hides the four
                    // corner images; every other case shows the corners instead.
                    if (isStrictMode && (currentStep == 8 || currentStep == 8)) {
                        colorFrame.setVisibility(View.VISIBLE);
                        colorLine.setVisibility(View.VISIBLE);
                        loadingCover.setHintColor(1);
                        circleTopLeft.setVisibility(View.GONE);
                        circleBottomRight.setVisibility(View.GONE);
                        circleTopRight.setVisibility(View.GONE);
                        circleBottomLeft.setVisibility(View.GONE);
                    } else {
                        colorFrame.setVisibility(View.GONE);
                        colorLine.setVisibility(View.GONE);
                        loadingCover.setHintColor(0);
                        circleTopLeft.setVisibility(View.VISIBLE);
                        circleBottomRight.setVisibility(View.VISIBLE);
                        circleTopRight.setVisibility(View.VISIBLE);
                        circleBottomLeft.setVisibility(View.VISIBLE);
                    }

                    // Step 13 hides the close button, clears progress and flash colour, and starts
                    // the radar scan that step 10 later hides.
                    if (currentStep == 13) {
                        hideCloseLayout();

                        //雷达扫描的时候进度条设为0
                        loadingCover.setProgress(0);
                        //雷达扫描的时候停止闪光
                        DetectStateMachine.instance.setDetectColor(-1);
                        loadingCover.setForegroundColor(-1);

                        //雷达设置扫描速度并开启扫描
                        radarView.setSpeed(6);
                        radarView.setScaning(true);
                        radarView.setVisibility(View.VISIBLE);
                    } else if (currentStep == 3) {
                        flashTips.setTextColor(getResources().getColor(livenessHomeNormalRemindTextColor));
                    } else if (currentStep == 4) {
                        if (TextUtils.isEmpty(sessionConfig.actionMarqueeText)) {
                            customMarqueeLayout.setVisibility(View.GONE);
                        }

                        successIcon.setVisibility(View.VISIBLE);
                        flashTips.setVisibility(View.GONE);
                        countdownTips.setVisibility(View.GONE);
                        countdownTimer.cancel();
                    } else if (currentStep == 5) {
                        if (customMarqueeLayout.getVisibility() == View.VISIBLE) { // 跑马灯判断
                            marqueeView.setMarqueeTv(sessionConfig.actionMarqueeText);
                            marqueeView.stopScroll();
                            marqueeView.startScroll(false);
                        }
                        countdownTips.setVisibility(View.GONE);
                        countdownTimer.cancel();
                        successIcon.setVisibility(View.GONE);
                        flashTips.setVisibility(View.VISIBLE);
                        flashTips.setTextColor(getResources().getColor(livenessHomeNormalRemindTextColor));
                    } else if (currentStep == 7 || currentStep == 8) {
                        // 不做处理
                    } else if (currentStep == 10) {
                        radarView.setVisibility(View.GONE);
                        hideCloseLayout();
                        flashTips.setVisibility(View.GONE);
                        finishTips.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finishTips.setVisibility(View.VISIBLE);
                            }
                        }, 100);

                        loadingCover.setProgress(100);
                        loadingCover.showFinish();
                        loadingCover.setProgressLineColor(getResources().getColor(livenessHomeProcessBarColor));
                        String promptWaitText = getResources().getString(
                                ResourceResolver.get(appContext).getStringId(getString(R.string.key_liveness_home_promptWait_text)));
                        setRemindText(finishTips, promptWaitText, Color.WHITE);
                    } else if (currentStep == 0) {
                        loadingCover.isRestart = true;
                        successIcon.setVisibility(View.GONE);
                        radarView.setVisibility(View.GONE);
                        flashTips.setVisibility(View.VISIBLE);
                        finishTips.setVisibility(View.GONE);
                        updateCloseVisibility();

                        setDetectDone(ActionFlashLivenessActivity.this, false);

                        customMarqueeLayout.setVisibility(View.GONE);
                        marqueeView.stopScroll();
                        countdownTips.setVisibility(View.GONE);

                        if (countdownTimer != null) {
                            countdownTimer.cancel();
                        }

                        ((Activity) uiHelper.context).runOnUiThread(new ProgressResetTask(uiHelper));
                        flashController.stop();
                    } else if (currentStep == 11) {
                        flashTips.setVisibility(View.VISIBLE);
                        finishTips.setVisibility(View.GONE);

                        if (isNormalState) { // 是正常提示
                            String promtStayStill = getResources().getString(
                                    ResourceResolver.get(appContext).getStringId(getString(R.string.key_liveness_too_bright_text)));
                            setRemindText(flashTips, promtStayStill, getResources().getColor(livenessHomeNormalRemindTextColor));

                            int[] color = ColorUtils.toRgb(Color.WHITE);
                            long handle = ((NativeBridge.Holder) null).instance.blur.handle;
                            if (handle != 0L) {
                                MegBlur.nativeSetColorContour(handle, color[0], color[1], color[2], 1.0f);
                            }
                        } else { // 严重错误提示
                            String promtStayStill2 = getResources().getString(
                                    ResourceResolver.get(appContext).getStringId(getString(R.string.key_liveness_too_bright_text)));
                            setRemindText(flashTips, promtStayStill2, getResources().getColor(livenessHomeFailedRemindTextColor));

                            int[] color = ColorUtils.toRgb(Color.WHITE);
                            long handle = ((NativeBridge.Holder) null).instance.blur.handle;
                            if (handle != 0L) {
                                MegBlur.nativeSetColorContour(handle, color[0], color[1], color[2], 1.0f);
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Makes releaseAll run only once, although both onPause (when finishing) and onDestroy call
     * it.
     */
    public boolean isReleased = false;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * Marks the camera ready and starts rendering and detection only if the surface already
     * exists; otherwise onSurfaceReady does it. A camera that fails to open ends the session as
     * DEVICE_NOT_SUPPORT.
     */
    @Override
    public void onCameraOpened(boolean isOpenSuccess) {
        if (isOpenSuccess) {
            isCameraReady = true;
            if (surfaceTexture != null) {
                cameraView.startRender();
                ((LivenessPresenter) getPresenter()).startDetect();
            }
            TrackingLogger.project = "liveness-sdk";
            JSONObject eventJson = null;
            if (!TrackingLogger.trackingDisabled) {
                try {
                    JSONObject trackJson = new JSONObject();
                    trackJson.put("type", "track");
                    trackJson.put("project", TrackingLogger.project);
                    trackJson.put("event_id", UUID.randomUUID().toString());
                    trackJson.put("time", System.currentTimeMillis());
                    trackJson.put("event", "enter_page_success");
                    JSONObject predicateObj = new JSONObject();
                    predicateObj.put("liveness", livenessType);
                    predicateObj.put("biz_token", bizToken);
                    predicateObj.put("try_times", 0);
                    predicateObj.put("index", ++TrackingLogger.eventIndex);
                    trackJson.put("properties", predicateObj);
                    TrackingLogger.lastEvent = "enter_page_success";
                    eventJson = trackJson;
                } catch (JSONException anException) {
                    anException.printStackTrace();
                }
            }
            EventReporter.report(eventJson);
        } else {
            reportFailure(FailureType.DEVICE_NOT_SUPPORT, this.bizToken);
        }
    }

    /**
     * Builds the verification payload and sends it with presenter.verify. If anything in the build
     * throws, an empty byte array is still sent, so verify is always called exactly once.
     */
    @Override
    public void submitDetection(int is_reuse) {
        LivenessPresenter presenter = (LivenessPresenter) getPresenter();
        byte[] byteArrData;
        try {
            // check闪光的时候录制的视频 是不是符合要求
            boolean qualitiCheck = !TextUtils.isEmpty(presenter.flashVideoPath);

            JSONObject eventJson = null;
            File megviiFile = null;
            if (qualitiCheck) {
                TrackingLogger.project = presenter.projectName;
                TrackingLogger tracker = ((TrackingLogger.TrackingLoggerHolder) null).instance;
                EventReporter.report(tracker.buildEvent("whitebalance_exposure_video_detect",
                        presenter.bizToken, presenter.livenessType));
                // Only a video that passes checkVideo is read and attached. A failed check is
                // logged and the payload is built with null video data.
                if (presenter.checkVideo(presenter.flashVideoPath)) {
                    TrackingLogger.project = presenter.projectName;
                    EventReporter.report(tracker.buildEvent("whitebalance_exposure_video_detect_pass",
                            presenter.bizToken, presenter.livenessType));
                    megviiFile = new File(presenter.flashVideoPath);
                } else {
                    TrackingLogger.project = presenter.projectName;
                    EventReporter.report(tracker.buildEvent("whitebalance_exposure_video_detect_fail",
                            presenter.bizToken, presenter.livenessType));
                }
            }
            byte[] videoData = null;
            // The video file is deleted right after its bytes are read, so it does not remain on
            // disk after submission.
            if (megviiFile != null) {
                videoData = DetectUtils.readFile(megviiFile);
                megviiFile.delete();
            }

            String deviceInfo = DetectUtils.getDeviceInfo();
            TrackingLogger.project = presenter.projectName;
            String bizToken = presenter.bizToken;
            int livenessType = presenter.livenessType;

            if (!TrackingLogger.trackingDisabled) {
                try {
                    JSONObject trackJson = new JSONObject();
                    trackJson.put("type", "track");
                    trackJson.put("project", TrackingLogger.project);
                    trackJson.put("event_id", UUID.randomUUID().toString());
                    trackJson.put("time", System.currentTimeMillis());
                    trackJson.put("event", "pass_detect");
                    JSONObject predicateObj = new JSONObject();
                    predicateObj.put("liveness", livenessType);
                    predicateObj.put("biz_token", bizToken);
                    predicateObj.put("try_times", 0);
                    predicateObj.put("index", ++TrackingLogger.eventIndex);
                    trackJson.put("properties", predicateObj);
                    TrackingLogger.lastEvent = "pass_detect";
                    eventJson = trackJson;
                } catch (JSONException anException) {
                    anException.printStackTrace();
                }
            }
            EventReporter.report(eventJson);

            // The collected event log is embedded in the payload, which is why the pass_detect
            // event is reported just before this read.
            String eventLog = EventReporter.getEvents();
            MegliveModeImpl model = presenter.getModel();
            byte[] featureLex = "".getBytes();
            byte[] features_log_info = "".getBytes();
            byte[] features_e = "".getBytes();
            CameraManager cameraManager = presenter.mCameraManager;
            // is_reuse == 0 is passed as a boolean, and the camera preview size is sent along with
            // the device info, event log and video bytes.
            byteArrData = model.getDelta2(deviceInfo, is_reuse == 0, false, eventLog, "", featureLex,
                    videoData, features_log_info, features_e,
                    cameraManager.previewWidth, cameraManager.previewHeight);
        } catch (Exception e) {
            e.printStackTrace();
            byteArrData = "".getBytes();
        }
        ((LivenessPresenter) getPresenter()).verify(detectConfig.getHost(),
                1, byteArrData, is_reuse);
    }

    @Override
    public DetectBasePresenter createPresenter() {
        return new LivenessPresenter();
    }

    /**
     * Fills config, session and styling state from the intent and the session parameters. It uses
     * views such as verticalBackground, flashTips and topTips, so initView must run first.
     */
    @Override
    public void initData() {
        bizToken = DetectUtils.getBizToken(getContext());
        apiKey = getIntent().getStringExtra("apiKey");
        videoKey = getIntent().getStringExtra("videoKey");
        detectConfig = (MegLiveDetectConfig) getIntent().getSerializableExtra("detectConfig");
        sessionConfig = DetectUtils.getDetectParams(this);
        livenessType = sessionConfig.livenessType;

        verticalDetection = detectConfig.getVerticalDetection();
        verticalBackground.setImageDrawable(getResources().getDrawable(livenessVerticalDrawableId));

        // 语音提示图标动画
        audioAnimation = new AnimationDrawable();
        audioAnimation.addFrame(getResources().getDrawable(R.drawable.megvii_live5_audio_horns_0), 500);
        audioAnimation.addFrame(getResources().getDrawable(R.drawable.megvii_live5_audio_horns_1), 500);
        audioAnimation.addFrame(getResources().getDrawable(R.drawable.megvii_live5_audio_horns_2), 500);
        // 循环播放
        audioAnimation.setOneShot(false);

        // The animation is tinted with the configured prompt colour, resolved through
        // ResourceResolver from a key string.
        DrawableCompat.setTintList(audioAnimation, ColorStateList.valueOf(getResources().getColor(ResourceResolver.get(this).getColorId(getString(R.string.key_liveness_liveness_custom_prompt_color)))));

        // 初始化各种文字字体大小
        flashTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(livenessHomeRemindSize));
        finishTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(livenessHomeLoadingTextSize));
        finishTips.setTextColor(Color.WHITE);
        verticalTips.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(livenessHomeDeviceVerticalRemindSize));
        verticalTips.setTextColor(getResources().getColor(livenessHomeDeviceVerticalRemindColor));
        countdownTips.setTextColor(getResources().getColor(livenessHomeNormalRemindTextColor));

        //成功图标样式
        successIcon.setImageDrawable(getResources().getDrawable(livenessActionSuccessDrawableId));
        // The audio icon gets a fully opaque pure-green colour filter.
        audioIcon.setColorFilter(Color.argb(0xFF, 0x00, 0xFF, 0x00));
        // 初始化自定义logo
        if (!detectConfig.isShowLogo()) {
            poweredByLogo.setVisibility(View.GONE);
        } else {
            poweredByLogo.setImageDrawable(getResources().getDrawable(livenessLogoDrawableId));
            poweredByLogo.setVisibility(View.VISIBLE);
        }

        // 初始化showTopTips
        if (sessionConfig.topTipsMode == 1 && !TextUtils.isEmpty(sessionConfig.topTipsText)) {
            topTips.setVisibility(View.VISIBLE);
            topTips.setText(sessionConfig.topTipsText);
            if (livenessHomeCustomPromptBackgroundColor != 0) {
                topTips.setBackgroundColor(getResources().getColor(livenessHomeCustomPromptBackgroundColor));
            }
            if (livenessHomeCustomPromptTextColor != 0) {
                topTips.setTextColor(getResources().getColor(livenessHomeCustomPromptTextColor));
            }
        }

        //设置关闭按钮是否显示
        updateCloseVisibility();

        // Strict mode is read from a fresh call to getDetectParams, not from the sessionConfig
        // stored above.
        isStrictMode = DetectUtils.getDetectParams(this).strictMode;

        if (detectConfig.isAutoAdjustVolume()) {
            changeVolume(detectConfig.getSuggestVolume());
        }
    }

    /**
     * Returns early while finishing and does nothing else; close and dialog taps are handled by
     * ClickHandler.
     */
    @Override
    public void onClick(View view) {
        if (isFinishing()) {
            return;
        }
    }

    /**
     * Finds every view and creates the click handler, UI helper and prompt player that the handler
     * and initData depend on.
     */
    @Override
    public void initView() {
        appContext = getApplicationContext();
        cameraView = (CameraGLSurfaceView) findViewById(R.id.liveness_layout_cameraView);
        cameraView.setVisibility(View.VISIBLE);
        radarView = (RadarView) findViewById(R.id.radar_view);
        colorFrame = (ImageView) findViewById(R.id.liveness_img_color_frame);
        colorLine = (ImageView) findViewById(R.id.liveness_img_color_line);

        loadingCover = (LoadingCoverView) findViewById(R.id.liveness_layout_lcv);
        // The loading cover keeps references to the colour frame and line, so it can drive those
        // views when the hint colour changes.
        loadingCover.colorFrameView = colorFrame;
        loadingCover.colorLineView = colorLine;
        closeClickListener = new ClickHandler(this);
        topTips = (TextView) findViewById(R.id.tv_liveness_top_tips);
        audioIcon = (ImageView) findViewById(R.id.img_audio);
        marqueeView = (HorizontalMarqueeView) findViewById(R.id.marquee_tips);
        customMarqueeLayout = (ViewGroup) findViewById(R.id.ll_custom_marquee);
        flashTips = (TextView) findViewById(R.id.tv_flash_tips);
        countdownTips = (TextView) findViewById(R.id.tv_countdown_tips);
        finishTips = (TextView) findViewById(R.id.tv_finish_tips);
        verticalTips = (TextView) findViewById(R.id.tv_vertical_tips);
        poweredByLogo = (ImageView) findViewById(R.id.iv_megvii_powerby);
        successIcon = (ImageView) findViewById(R.id.img_green_success);
        closeButton = (ImageView) findViewById(R.id.iv_liveness_homepage_close);
        closeLayout = (LinearLayout) findViewById(R.id.ll_detect_close);
        closeLayout.setOnClickListener(closeClickListener);
        verticalBackground = (ImageView) findViewById(R.id.iv_bg_vertical);

        // Both top corners use bitmapTop and both bottom corners use bitmapBottom.
        circleTopLeft = (ImageView) findViewById(R.id.tv_circle_topleft);// 左上
        circleTopLeft.setImageBitmap(bitmapTop);
        circleBottomRight = (ImageView) findViewById(R.id.tv_circle_bottomright);// 右下
        circleBottomRight.setImageBitmap(bitmapBottom);
        circleTopRight = (ImageView) findViewById(R.id.tv_circle_topright);// 右上
        circleTopRight.setImageBitmap(bitmapTop);
        circleBottomLeft = (ImageView) findViewById(R.id.tv_circle_bottomleft);// 左下
        circleBottomLeft.setImageBitmap(bitmapBottom);

        uiHelper = new UiHelper(this, audioIcon);
        flashController = new PromptPlayer(this);
    }

    // 停止检测
    public final void stopDetection() {
        // Clearing queued UI messages first drops pending UI updates, so none of them run
        // against a stopped camera. Result and timeout messages (104, 110) are kept.
        int[] uiMessages = {100, 101, 102, 103, 105, 106, 107, 108, 109, 111, 112, 113, 114, 115};
        for (int what : uiMessages) {
            handler.removeMessages(what);
        }

        // stopPreview is wrapped in a catch of Throwable, so a camera error still lets the
        // presenter stop, the countdown cancel and the prompt player stop and reset.
        try {
            CameraManager cameraManager = ((LivenessPresenter) getPresenter()).mCameraManager;
            if (cameraManager != null)
                cameraManager.cameraDevice.stopPreview();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        ((LivenessPresenter) getPresenter()).stopDetect();

        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        ((Activity) uiHelper.context).runOnUiThread(new PreviewCancelTask(uiHelper));
        // The player is stopped and then reset with -1.
        flashController.stop();
        flashController.reset(-1);
    }

    /**
     * 开始读秒
     */
    public final void startCountdown() {
        // The countdown length is actionTimeSeconds * 1000 ms with 1 s ticks; for example, 5
        // seconds gives a 5000 ms timer with five ticks.
        flashTips.setText(sessionConfig.actionPromptText);
        countdownTips.setVisibility(View.VISIBLE);
        countdownTimer = new ActionCountdownTimer(this, sessionConfig.actionTimeSeconds * 1000, 1000L);
        countdownTimer.start();
    }

    /**
     * 设置关闭按钮是否显示
     */
    public final void updateCloseVisibility() {
        // When shown, the standard close drawable is set; message 103 may later replace it with
        // the white variant in strict mode.
        if (sessionConfig.showCloseButton) {
            closeButton.setImageDrawable(getResources().getDrawable(livenessCloseDrawableId));
            closeLayout.setVisibility(View.VISIBLE);
        } else {
            hideCloseLayout();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_action_flash_liveness;
    }

    /**
     * Every pause stops detection. A pause that happens mid-detection and not while finishing
     * disables tracking and then reports GO_TO_BACKGROUND; that failure event is still logged
     * because reportFailure always logs events containing "fail_detect". A finishing pause
     * releases everything.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            stopDetection();

            if (!isFinishing() && !isDetectDone) {
                TrackingLogger.trackingDisabled = true;
                reportFailure(FailureType.GO_TO_BACKGROUND, bizToken);
            }
            if (isFinishing()) {
                releaseAll();
            }
            super.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A finished session is not restarted on resume. Otherwise the camera reopens and the layout
     * message 100 is posted with a 200 ms delay.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (isDetectDone) {
            return;
        }

        ((LivenessPresenter) getPresenter()).openCamera();

        // 延迟调整界面布局
        Bundle bundle = new Bundle();
        Message msg = new Message();
        msg.what = 100;
        msg.setData(bundle);
        handler.sendMessageDelayed(msg, 200L);
    }

    /**
     * Shown only while detection is running, the close button is enabled and no dialog is already
     * visible. Detection is stopped while the dialog is open; cancelling it restarts detection in
     * ClickHandler, and confirming it reports USER_CANCEL.
     */
    public void showQuitDialog() {
        if (isDetectDone) {
            return;
        }
        if (!sessionConfig.showCloseButton) {
            return;
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }

        alertDialog = mDialogUtil.showExitDialog(closeClickListener);

        TrackingLogger.project = projectName;
        JSONObject eventJson = null;

        String bizToken = this.bizToken;
        int livenessType = this.livenessType;

        if (!TrackingLogger.trackingDisabled) {
            try {
                JSONObject trackJson = new JSONObject();
                trackJson.put("type", "track");
                trackJson.put("project", TrackingLogger.project);
                trackJson.put("event_id", UUID.randomUUID().toString());
                trackJson.put("time", System.currentTimeMillis());
                trackJson.put("event", "click_quit_icon");
                JSONObject predicateObj = new JSONObject();
                predicateObj.put("liveness", livenessType);
                predicateObj.put("biz_token", bizToken);
                predicateObj.put("try_times", 0);
                predicateObj.put("index", ++TrackingLogger.eventIndex);
                trackJson.put("properties", predicateObj);
                TrackingLogger.lastEvent = "click_quit_icon";
                eventJson = trackJson;
            } catch (JSONException anException) {
                anException.printStackTrace();
            }
        }
        EventReporter.report(eventJson);

        stopDetection();
    }

    /**
     * 检测结束后进行结果的处理
     *
     * @param detectStep 0-检测正常结束；1-超时；其他-检测失败
     */
    @Override
    public void onDetectEnd(int detectStep) {
        // Detection is stopped through message 108 only when the camera is neither shared nor kept
        // in preview; otherwise the preview keeps running.
        if (!DetectUtils.isCameraShared(this) && !DetectUtils.isPreviewKept(this)) {
            postMessage(108, new Bundle());
        }

        int from;
        if (detectStep != 0) {
            from = 2;
        } else {
            from = 1;
        }

        if (detectStep != 0) {
            JSONObject eventJson = null;
            if (detectStep == 1) {
                // 检测超时
                TrackingLogger.project = projectName;
                String bizToken = this.bizToken;
                int livenessType = this.livenessType;
                try {
                    JSONObject trackJson = new JSONObject();
                    trackJson.put("type", "track");
                    trackJson.put("project", TrackingLogger.project);
                    trackJson.put("event_id", UUID.randomUUID().toString());
                    trackJson.put("time", System.currentTimeMillis());
                    trackJson.put("event", "fail_detect:time_out");
                    JSONObject predicateObj = new JSONObject();
                    predicateObj.put("liveness", livenessType);
                    predicateObj.put("biz_token", bizToken);
                    predicateObj.put("try_times", 0);
                    predicateObj.put("index", ++TrackingLogger.eventIndex);
                    trackJson.put("properties", predicateObj);
                    TrackingLogger.lastEvent = "fail_detect:time_out";
                    eventJson = trackJson;
                } catch (JSONException anException) {
                    anException.printStackTrace();
                }
            } else {
                // 非超时的失败
                TrackingLogger.project = projectName;
                String bizToken = this.bizToken;
                int livenessType = this.livenessType;
                try {
                    JSONObject trackJson = new JSONObject();
                    trackJson.put("type", "track");
                    trackJson.put("project", TrackingLogger.project);
                    trackJson.put("event_id", UUID.randomUUID().toString());
                    trackJson.put("time", System.currentTimeMillis());
                    trackJson.put("event", "fail_detect:action_fail");
                    JSONObject predicateObj = new JSONObject();
                    predicateObj.put("liveness", livenessType);
                    predicateObj.put("biz_token", bizToken);
                    predicateObj.put("try_times", 0);
                    predicateObj.put("index", ++TrackingLogger.eventIndex);
                    trackJson.put("properties", predicateObj);
                    TrackingLogger.lastEvent = "fail_detect:action_fail";
                    eventJson = trackJson;
                } catch (JSONException anException) {
                    anException.printStackTrace();
                }
            }
            EventReporter.report(eventJson);
        }

        // The detection step is passed to getDetectData, so the uploaded data reflects how the
        // detection ended.
        byte[] compressedData = ((LivenessPresenter) getPresenter()).getDetectData(detectStep);

        ((LivenessPresenter) getPresenter()).upload(detectConfig.getHost(),
                from, compressedData, detectStep);

        if (detectStep != 0) {
            String bizToken = this.bizToken;
            Bundle bundle = new Bundle();
            bundle.putString("bizToken", bizToken);
            // Any non-zero step other than 1 is reported as LIVENESS_FAILURE; step 1 becomes
            // LIVENESS_TIME_OUT.
            FailureType failureType = FailureType.LIVENESS_FAILURE;

            if (detectStep == 1) {
                // 检测超时
                failureType = FailureType.LIVENESS_TIME_OUT;
            } else if (detectStep == 0) {
                // 检测完成
                failureType = FailureType.LIVENESS_FINISH;
            }
            bundle.putSerializable("failedType", failureType);
            postMessage(104, bundle);
        } else {
            postMessage(110, new Bundle());
        }
    }

    /**
     * 上报失败并结束检测
     */
    public final void reportFailure(FailureType failureType, String bizToken) {
        Bundle msgBundle = new Bundle();
        msgBundle.putString("bizToken", bizToken);
        msgBundle.putSerializable("failedType", failureType);
        String errorType;

        if (failureType == FailureType.DEVICE_NOT_SUPPORT) {
            errorType = "camera_fail";
        } else if (failureType == FailureType.GO_TO_BACKGROUND) {
            // 切后台
            errorType = "go_to_background";
        } else if (failureType == FailureType.USER_CANCEL) {
            // 用户取消
            errorType = "user_cancel";
        } else {
            errorType = "";
        }

        TrackingLogger.project = projectName;

        JSONObject eventJson = null;

        String event = "fail_detect:" + errorType;
        String bizToken2 = this.bizToken;
        int livenessType = this.livenessType;

        // The event always starts with "fail_detect", so this condition holds even when tracking
        // is disabled, for example after onPause has just turned it off.
        if (!TrackingLogger.trackingDisabled || event.contains("fail_detect")) {
            try {
                JSONObject trackJson = new JSONObject();
                trackJson.put("type", "track");
                trackJson.put("project", TrackingLogger.project);
                trackJson.put("event_id", UUID.randomUUID().toString());
                trackJson.put("time", System.currentTimeMillis());
                trackJson.put("event", event);
                JSONObject predicateObj = new JSONObject();
                predicateObj.put("liveness", livenessType);
                predicateObj.put("biz_token", bizToken2);
                predicateObj.put("try_times", 0);
                predicateObj.put("index", ++TrackingLogger.eventIndex);
                trackJson.put("properties", predicateObj);
                TrackingLogger.lastEvent = event;
                eventJson = trackJson;
            } catch (JSONException anException) {
                anException.printStackTrace();
            }
        }
        EventReporter.report(eventJson);

        byte[] compressedData = ((LivenessPresenter) getPresenter()).getDetectData(4);

        ((LivenessPresenter) getPresenter()).upload(detectConfig.getHost(),
                2, compressedData, 4);

        postMessage(104, msgBundle);
    }

    /**
     * Static setter that returns the value it stored; the handler uses it to change isDetectDone.
     */
    public static boolean setDetectDone(ActionFlashLivenessActivity activity, boolean isDetectDone) {
        activity.isDetectDone = isDetectDone;
        return isDetectDone;
    }

    /**
     * Static setter for isNormalState that returns the stored value.
     */
    public static boolean setNormalState(ActionFlashLivenessActivity activity, boolean state) {
        activity.isNormalState = state;
        return state;
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Forwards the progress and flash colour to message 103 on the main thread.
     */
    @Override
    public void onProgressUpdate(int currentStep, float progress, String colorString) {
        Bundle bundle = new Bundle();
        bundle.putString("color", colorString);
        bundle.putInt("curStep", currentStep);
        bundle.putFloat("progress", progress);
        postMessage(103, bundle);
    }

    /**
     * 质量检测到的检测信息
     */
    @Override
    public void onQualityResult(int currentStep, int quality_value) {
        Bundle bundle = new Bundle();
        bundle.putInt("curStep", currentStep);
        bundle.putInt("qualityResult", quality_value);
        postMessage(102, bundle);
    }

    /**
     * Handler.sendMessage may be called from any thread; the message is processed in order on the
     * main looper.
     */
    public final void postMessage(int what, Bundle bundle) {
        Message msg = new Message();
        msg.what = what;
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    /**
     * The counterpart of onCameraOpened: rendering and detection start here only if the camera is
     * already ready.
     */
    @Override
    public void onSurfaceReady(SurfaceTexture texture) {
        surfaceTexture = texture;
        if (texture != null && isCameraReady) {
            cameraView.startRender();
            ((LivenessPresenter) getPresenter()).startDetect();
        }
    }

    /**
     * Null or empty text is shown as an empty string, and the colour is applied either way.
     */
    public final void setRemindText(TextView view, String msg, int color) {
        view.setText(TextUtils.isEmpty(msg) ? "" : msg);
        view.setTextColor(color);
    }

    /**
     * The camera, the frame callback and the sink-state listener are passed straight to the GL
     * surface view, which owns the preview frames.
     */
    @Override
    public void bindCamera(CameraManager cameraManager, DetectState.FrameCallback frameCallback, DetectState.FrameSinkStateListener frameSinkStateListener) {
        cameraView.bindCamera(cameraManager, frameCallback, frameSinkStateListener);
    }

    @Override
    public void onDetectionStarted() {
        postMessage(109, new Bundle());
    }

    /**
     * The indices go into the bundle, but message 114 only restarts the countdown.
     */
    public void onActionChanged(int fromAction, int toAction) {
        Bundle bundle = new Bundle();
        bundle.putInt("actionIndex", fromAction);
        bundle.putInt("currentAction", toAction);
        postMessage(114, bundle);
    }

    /**
     * true is delivered as LIVENESS_FINISH and false as DATA_UPLOAD_FAIL; the timeout timer also
     * calls this with false.
     */
    @Override
    public void onDetectFinished(boolean success) {
        Bundle bundle = new Bundle();
        FailureType failureType = success ? FailureType.LIVENESS_FINISH : FailureType.DATA_UPLOAD_FAIL;
        bundle.putString("bizToken", bizToken);
        bundle.putSerializable("failedType", failureType);
        postMessage(104, bundle);
    }

    @Override
    public String getApiKey() {
        return this.apiKey;
    }

    @Override
    public void onPrepareDetect() {
        postMessage(111, new Bundle());
    }

    /**
     * Steps 10 and 13 set isDetectDone immediately, before message 115 is handled, so a pause or
     * back press arriving in between already sees the session as done.
     */
    @Override
    public void onStepChanged(int currentStep) {
        // 检测结束，不改变状态。
        if (currentStep == 10 || currentStep == 13) {
            isDetectDone = true;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("curStep", currentStep);
        postMessage(115, bundle);
    }

    @Override
    public int getVerticalDetection() {
        return verticalDetection;
    }

    @Override
    public String getVideoKey() {
        return this.videoKey;
    }

    @Override
    public MegLiveDetectConfig getUserDetectConfig() {
        return detectConfig;
    }

    @Override
    public void onStayStillPrompt() {
        postMessage(113, new Bundle());
    }

    // 释放所有模块
    public final void releaseAll() {
        if (isReleased) return;
        ((LivenessPresenter) getPresenter()).stopDetect();
        ((LivenessPresenter) getPresenter()).closeCamera();
        ((LivenessPresenter) getPresenter()).detach();

        cameraView.onPause();
        if (timeoutTimer != null)
            timeoutTimer.cancel();

        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        if (flashController != null) {
            flashController.release();
        }

        isReleased = true;
    }

    public final void hideCloseLayout() {
        closeLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseAll();
    }

    /**
     * Back is always consumed: it either opens the exit dialog or, when showQuitDialog's guards
     * apply, does nothing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showQuitDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 响应关闭按钮和退出对话框的点击事件
     */
    public static class ClickHandler implements View.OnClickListener {
        public WeakReference<ActionFlashLivenessActivity> activityWeakReference;

        @Override
        public void onClick(View v) {
            ActionFlashLivenessActivity currentActivity = activityWeakReference.get();
            if (currentActivity == null) {
                return;
            }
            // 如果点击的时候已经结束了，就直接返回
            if (currentActivity.isFinishing()) {
                return;
            }
            // Three targets are handled: the close layout opens the dialog, the left dialog button
            // cancels the quit and restarts detection, and the right dialog button confirms the
            // quit.
            if (v.getId() == R.id.ll_detect_close) {// 退出
                currentActivity.showQuitDialog();
            } else if (v.getId() == R.id.tv_megvii_dialog_left) { // 退出Dialog取消
                AlertDialog alertDialog = currentActivity.alertDialog;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                TrackingLogger.project = currentActivity.projectName;
                JSONObject eventJson = null;
                String bizToken = currentActivity.bizToken;
                int livenessType = currentActivity.livenessType;

                if (!TrackingLogger.trackingDisabled) {
                    try {
                        JSONObject trackJson = new JSONObject();
                        trackJson.put("type", "track");
                        trackJson.put("project", TrackingLogger.project);
                        trackJson.put("event_id", UUID.randomUUID().toString());
                        trackJson.put("time", System.currentTimeMillis());
                        trackJson.put("event", "click_cancel_quit");
                        JSONObject predicateObj = new JSONObject();
                        predicateObj.put("liveness", livenessType);
                        predicateObj.put("biz_token", bizToken);
                        predicateObj.put("try_times", 0);
                        predicateObj.put("index", ++TrackingLogger.eventIndex);
                        trackJson.put("properties", predicateObj);
                        TrackingLogger.lastEvent = "click_cancel_quit";
                        eventJson = trackJson;
                    } catch (JSONException anException) {
                        anException.printStackTrace();
                    }
                }
                EventReporter.report(eventJson);
                // After cancelling, the screen returns to the normal colour state and the views
                // are reset on the UI thread before detection restarts.
                currentActivity.isNormalState = true;
                UiHelper uiHelper = currentActivity.uiHelper;
                ((Activity) uiHelper.context).runOnUiThread(new ViewResetTask(uiHelper));
                currentActivity.retryCount = currentActivity.retryCount + 1;

                // 重置检测状态后重新开始
                LivenessPresenter presenter = (LivenessPresenter) currentActivity.getPresenter();
                // The model and the presenter's tracking fields are reset before initDetect, so
                // the retry starts with no recorded actions, no current action, and a zero frame
                // count and start time.
                presenter.getModel().resetModel();
                presenter.actionRecords.clear();
                presenter.currentAction = -1;
                presenter.lastAction = -1;
                presenter.startTime = 0L;
                presenter.isFirstFrame = true;
                presenter.isFinished = false;
                presenter.frameCount = 0;
                presenter.initDetect();
                // The image directory is deleted when present and then recreated, so the retry
                // writes into an empty directory.
                File file = new File(presenter.imageDirPath);
                if (file.exists()) {
                    DetectUtils.deleteFile(file);
                }
                file.mkdir();
                // Rendering and detection restart directly here, without waiting for the camera or
                // surface callbacks that started the first attempt.
                currentActivity.cameraView.startRender();
                ((LivenessPresenter) currentActivity.getPresenter()).startDetect();
                ColorUtils.resetScreen(currentActivity);
            } else if (v.getId() == R.id.tv_megvii_dialog_right) { // 退出Dialog的确定
                AlertDialog alertDialog = currentActivity.alertDialog;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }

                TrackingLogger.project = currentActivity.projectName;
                JSONObject eventJson = null;
                String bizToken = currentActivity.bizToken;
                int livenessType = currentActivity.livenessType;

                if (!TrackingLogger.trackingDisabled) {
                    try {
                        JSONObject trackJson = new JSONObject();
                        trackJson.put("type", "track");
                        trackJson.put("project", TrackingLogger.project);
                        trackJson.put("event_id", UUID.randomUUID().toString());
                        trackJson.put("time", System.currentTimeMillis());
                        trackJson.put("event", "click_confirm_quit");
                        JSONObject predicateObj = new JSONObject();
                        predicateObj.put("liveness", livenessType);
                        predicateObj.put("biz_token", bizToken);
                        predicateObj.put("try_times", 0);
                        predicateObj.put("index", ++TrackingLogger.eventIndex);
                        trackJson.put("properties", predicateObj);
                        TrackingLogger.lastEvent = "click_confirm_quit";
                        eventJson = trackJson;
                    } catch (JSONException anException) {
                        anException.printStackTrace();
                    }
                }
                EventReporter.report(eventJson);

                // A confirmed quit is reported as USER_CANCEL, which uploads the data and posts
                // 104 to finish the activity.
                currentActivity.reportFailure(FailureType.USER_CANCEL, currentActivity.bizToken);
            }
        }

        public ClickHandler(ActionFlashLivenessActivity activity) {
            this.activityWeakReference = new WeakReference<>(activity);
        }
    }
}
