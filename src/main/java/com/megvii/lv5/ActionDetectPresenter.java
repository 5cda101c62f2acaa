/*
 * Runs one action-liveness session. Camera preview frames go into a blocking queue, and an inner
 * worker thread passes each one to the detection model and then to handleDetectResult. That method
 * runs entry logic once whenever the reported state changes, then per-frame logic for the current
 * state. Along the way it logs tracking events, updates the view, saves labelled JPEGs and starts
 * or stops up to three video recorders, one of them on a handler thread. finishLivenessFiles packs
 * the collected files only after three readiness flags are all true; recorder listeners, onHdImage
 * and the state-10 handling set those flags. buildResultBytes then builds the upload payload from
 * the mirror video, the per-flush frame counts and any queued HD image.
 */
package com.megvii.lv5;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.megvii.lv5.lib.jni.MegDelta;
import com.megvii.lv5.sdk.base.DetectBasePresenter;
import com.megvii.lv5.sdk.detect.MegliveModeImpl;
import com.megvii.lv5.sdk.result.LivenessFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动作活体检测流程的 Presenter
 */

public class ActionDetectPresenter extends DetectBasePresenter<ActionDetectView, MegliveModeImpl> implements
        CameraController.ExposureListener,
        DetectState.FrameCallback,
        CameraController.WhiteBalanceListener,
        DetectState.FrameSinkStateListener,
        CameraController.CameraCallback {

    /**
     * Last state reported by the model. It starts at -1, and while it stays -1 the worker loop
     * logs an enter_mirror event before every frame. It is volatile because shouldUseMirror and
     * the recorder listeners read it as well as the worker thread.
     */
    public volatile int detectState = -1;
    public DetectThread detectLoop;

    /**
     * Holds the state seen on the previous frame. handleDetectResult compares it with detectState
     * so that entry logic runs once per transition instead of on every frame.
     */
    public int lastDetectState = -1;
    /**
     * Compared with 13 and with detectState only to suppress enter_mirror events; the shown code
     * never changes it from -1.
     */
    public int initialState = -1;
    /**
     * Holds the action code (result.code) of the action now in progress during state 1, or -1
     * before the first action. It labels saved images and names the pass event logged when the
     * next action begins.
     */
    public int exposureFailCode = -1;
    /**
     * frameType of the action in progress, used in image names such as "image_<type>". Entering
     * state 0 resets it to -1, so the next state-1 frame always counts as an action change.
     */
    public int lastFrameType = -1;
    public int frameInterval = 10;
    /**
     * Camera orientation in degrees. For a rear camera startDetect subtracts 180. NV21 frames are
     * rotated by (360 - cameraRotation) % 360: a front camera at 270 gives 90, and a rear camera
     * at 90 stores -90, which gives 450 % 360 = 90.
     */
    public int cameraRotation;
    /**
     * Copied from config at the end of init. shouldUseMirror reads it to decide when to run a
     * license check during state 0.
     */
    public int retryCount = 0;
    /**
     * Wall-clock time at which startDetect ran. It is the start of the 2000 ms window in
     * shouldUseMirror.
     */
    public long startTime = 0;
    public LivenessConfig config;
    /**
     * Assigned to TrackingLogger.project before each event is built, so every event carries the
     * project string chosen from sdkType in init.
     */
    public String projectName = "";
    /**
     * When true, each new recorder is wrapped in a RecorderFinishedEvent tied to a listener. Only
     * through that listener can a recorder's finish set a done flag or show a hint.
     */
    public boolean recordEnabled = true;

    public VideoRecorder whiteBalanceRecorder;
    public VideoRecorder mirrorRecorder;
    /**
     * Output path of the mirror recorder, set when stopMirrorRecording stops it. buildResultBytes
     * reads the file, and finishLivenessFiles packs it when recordMode is 1.
     */
    public String mirrorVideoPath = "";
    /**
     * Result code from the model, refreshed on each state change. Throughout this class 0 takes
     * the pass branches and any other value takes the fail branches. It is finally passed to the
     * view's showResult.
     */
    public int resultCode = -1;
    /**
     * Absolute path of the megviiImage folder, which init recreates empty. Saved frames and
     * imagebest.jpg are written here.
     */
    public String imageDir = "";
    /**
     * Written on the record handler thread when the JD recorder stops, so it may still be empty
     * just after stopJDRecording returns.
     */
    public String jdVideoPath = "";
    /**
     * Chooses which artefacts are saved: 1 saves images and video, 2 saves video only, 3 saves
     * images only. Any other value saves neither. Both cases also need a non-empty license key.
     */
    public int livenessType = 0;
    /**
     * Monitor held while detach releases the model.
     */
    public Object lock = new Object();
    /**
     * Retry limit for failed uploads, loaded from hdParams in init. Both upload methods compare
     * their own counter with it.
     */
    public int maxRetry = 3;
    /**
     * Capacity of frameBuffer. init also passes it to the model's initialize as a double.
     */
    public int queueCapacity = 10;
    /**
     * Rotated frames of the current action. Each time a flush writes them into mirrorRecorder, the
     * buffer's size is appended to frameCounts and the buffer is cleared.
     */
    public LinkedList<FrameData> frameBuffer;
    /**
     * Counts failed responses in uploadExposureFrame across every call, including calls whose
     * callType does not retry.
     */
    public int hdRetryCount = 0;
    /**
     * Counts retries made by uploadWhiteBalanceFrame across every call.
     */
    public int whiteBalanceRetryCount = 0;

    /**
     * Images and videos waiting to be packed. saveMirrorImage appends each JPEG it writes, and
     * finishLivenessFiles appends the video and the best image before packing.
     */
    public List<LivenessFile> livenessFiles = new ArrayList<>();
    /**
     * The most recently rotated frame, overwritten wherever a frame is rotated for the buffer.
     */
    public byte[] lastImageBytes = null;
    /**
     * Number of frames in each flush of frameBuffer, in order. buildResultJson receives the list;
     * buildResultBytes clears it first when the mirror video is not ready.
     */
    public List<Integer> frameCounts = new ArrayList<>();
    /**
     * Per-device parameters: retry limit, queue size, HD and record modes, and live-check
     * settings. They are read once in init.
     */
    public DetectParams hdParams;
    public FrameData currentFrame = null;
    /**
     * Stopped and cleared on recordHandler by stopJDRecording. While it is null, stopJDRecording
     * returns false without posting anything.
     */
    public VideoRecorder jdRecorder;

    /**
     * Exactly one set of tuning values is chosen in init: the white-balance set if
     * whiteBalanceEnabled, otherwise the exposure set, whether or not exposure is enabled.
     */
    public boolean whiteBalanceEnabled;
    public boolean exposureEnabled;
    /**
     * Number of state-13 frames that must be stepped before the native check runs.
     */
    public int minFrameCount;
    /**
     * A state-13 frame index equal to this forces checkPassed to true, so the stepping always
     * ends.
     */
    public int maxFrameCount;
    /**
     * First threshold handed to the native white-balance or exposure check.
     */
    public int whiteBalanceThreshold;
    /**
     * Second threshold handed to the same check.
     */
    public int exposureThreshold;

    /**
     * Next white-balance or exposure step sent to the camera. It rises by one on each state-13
     * frame handled once frameReady is true.
     */
    public int whiteBalanceFrameIndex = 0;
    /**
     * Latches true once the check passes or the frame limit is reached. The shown code never
     * resets it.
     */
    public boolean checkPassed = false;
    /**
     * Background looper named "jd-video" that hosts recordHandler. It is separate from the
     * DetectThread worker.
     */
    public HandlerThread detectThread;
    /**
     * Posts JD recording start and stop tasks to the "jd-video" thread. Because the handler runs
     * its tasks in order, a stop posted later always runs after an earlier start.
     */
    public Handler recordHandler;

    /**
     * While false, handleDetectResult returns early for states 10 and 13. Entering state 0 sets it
     * back to false.
     */
    public volatile boolean stopping = false;

    /**
     * From hdParams. 1 skips the JD recording and packs the mirror video instead; 2 deletes the JD
     * video after packing.
     */
    public int recordMode;

    /**
     * 录制完成回调监听
     */
    public final RecorderCallbackHolder.RecorderListener recorderListener = new RecorderCallbackHolder.RecorderListener() {
        @Override
        public void onRecorderStarted(RecorderCallbackHolder recorder) {
        }

        @Override
        public void onRecorderStopped(RecorderCallbackHolder recorder) {
        }

        @Override
        public void onRecorderFinished(RecorderCallbackHolder recorder) {
            // Only RecorderFinishedEvent instances count. A recorder that finishes outside states
            // 10 and 13, such as one stopped when state 0 restarts, neither sets the flag nor
            // triggers packing.
            if (recorder instanceof RecorderFinishedEvent && (detectState == 10 || detectState == 13)) {
                setWhiteBalanceDone(ActionDetectPresenter.this, true);
                finishLivenessFiles();
            }
        }
    };

    /**
     * Must run before startDetect. It loads config and device parameters, selects thresholds,
     * initializes the model and sets the readiness flags. Any flag a session will never set is
     * preset to true here so finishLivenessFiles does not wait on it forever.
     */
    @Override
    public void init() {
        super.init();
        DetectStateMachine.instance.setMode(0);
        mCameraManager.presenter = this;
        getView().bindCamera(mCameraManager, this, this);
        // Deleting the folder first keeps images from an earlier session out of this session's
        // pack.
        File imageDir = new File(getView().getContext().getFilesDir(), "megviiImage");
        if (imageDir.exists()) {
            DetectUtils.deleteDir(imageDir);
        }
        imageDir.mkdirs();
        // The thread must be started before getLooper is called, because HandlerThread returns no
        // looper while the thread is not alive.
        detectThread = new HandlerThread("jd-video");
        detectThread.start();
        recordHandler = new Handler(detectThread.getLooper());
        hdParams = DetectUtils.getDetectParams(getView().getContext());
        maxRetry = hdParams.maxRetry;
        // hdParams must be loaded first, because this capacity sizes the frame buffer a few lines
        // below.
        queueCapacity = hdParams.queueCapacity;
        this.imageDir = imageDir.getAbsolutePath();
        config = getView().getLivenessConfig();
        livenessType = config.livenessType;
        frameBuffer = new FrameQueue<>(queueCapacity);
        getView().getLicenseKey();
        frameInterval = config.frameInterval;
        // sdkType 1 picks one project string and any other value picks the other. Every tracking
        // event records it.
        projectName = config.sdkType == 1 ? "liveness-sdk" : "FaceIDZFAC";
        whiteBalanceEnabled = DetectUtils.isWhiteBalance(getView().getContext());
        exposureEnabled = DetectUtils.isExposureEnabled(getView().getContext());
        // Example: with white balance enabled all four values come from the white-balance getters;
        // otherwise all four come from the exposure getters.
        minFrameCount = whiteBalanceEnabled ? DetectUtils.getWhiteBalanceMinFrames(getView().getContext()) : DetectUtils.getExposureMinFrames(getView().getContext());
        maxFrameCount = whiteBalanceEnabled ? DetectUtils.getWhiteBalanceMaxFrames(getView().getContext()) : DetectUtils.getExposureMaxFrames(getView().getContext());
        whiteBalanceThreshold = whiteBalanceEnabled ? DetectUtils.getWhiteBalanceThresholdA(getView().getContext()) : DetectUtils.getExposureThresholdA(getView().getContext());
        exposureThreshold = whiteBalanceEnabled ? DetectUtils.getWhiteBalanceThresholdB(getView().getContext()) : DetectUtils.getExposureThresholdB(getView().getContext());
        // The model gets the action type, queueCapacity as a double, the action timeout, the frame
        // interval, five config thresholds, the model path and the SDK key. The remaining
        // arguments are fixed zeros, nulls and false.
        getModel().initialize(DetectionType.MegliveLivenessLiveTypeAction,
                0.0, (double) queueCapacity, hdParams.actionTimeout, frameInterval, config.thresholdD, config.thresholdE, config.thresholdF, config.thresholdG, config.thresholdH, getView().getModelPath(), DetectUtils.getSdkKey(getView().getContext()), 0, 0L, 0L, 0L, 0L, 0.0f, null, 0f, 0f, null, 0, false);
        // Starts the model with config.liveParams. State-0 entry reapplies them after state-1
        // entry has swapped in mirrorParams.
        applyModelParams();
        SequenceParams params = config.sequenceParams;
        getModel().setActionBlockConfig(params.actionBlockA, params.actionBlockB, params.actionBlockC, params.actionBlockD, params.actionBlockE, params.actionBlockF, params.actionBlockG, params.actionBlockH);
        // With white balance or exposure enabled, the model's white-balance mode is switched on
        // and modelReady stays false until a later step sets it.
        if (whiteBalanceEnabled || exposureEnabled) {
            getModel().enableWhiteBalance2(true);
        } else {
            modelReady = true;
        }
        // Without an HD image no onHdImage call will arrive, so frameReady is set now.
        if (!hdParams.hdEnabled) {
            frameReady = true;
        }
        recordMode = hdParams.recordMode;
        // No extra recording is made in recordMode 1 or when no video is saved, so this flag is
        // set now and packing does not wait for it.
        if (recordMode == 1 || !needsVideoSave()) {
            whiteBalanceDone = true;
        }
        retryCount = config.retryCount;
    }

    /**
     * Call after init. It builds a new worker, records the start time and rotation, registers for
     * camera callbacks, resets the model and starts it, then launches the loop. Any exception is
     * only printed.
     */
    public void startDetect() {
        try {
            DebugLog.log("ActionDetect", "startDetect...");
            detectLoop = new DetectThread();
            System.currentTimeMillis();
            startTime = System.currentTimeMillis();
            cameraRotation = mCameraManager.rotation;
            mCameraManager.controller.setCameraCallback(this);
            if (!mCameraManager.isFrontCamera()) {
                // Example: a rear camera reporting 270 is stored as 90.
                cameraRotation -= 180;
            }
            if (detectLoop != null) {
                // The model is reset before it is started so each detection pass begins from a
                // fresh model state.
                getModel().reset();
                getModel().start();
                DetectThread loop = detectLoop;
                // running has to be true before start(); otherwise run() would see false and exit
                // at once.
                loop.running = true;
                loop.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing running ends the loop after its current frame. interrupt() wakes a take() that is
     * waiting, and its InterruptedException ends run() through the catch. Setting detectLoop to
     * null makes a second call do nothing. When handleDetectResult calls this on the worker thread
     * itself in state 10, the loop ends once that frame is handled.
     */
    public void stopDetect() {
        try {
            if (detectLoop != null) {
                DebugLog.log("ActionDetect", "stopDetect...");
                DetectThread loop = detectLoop;
                loop.running = false;
                loop.interrupt();
                detectLoop = null;
                getModel().stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Worker that takes frames from mFrameDataQueue in arrival order, runs the model on each and
     * handles the result on this same thread. Any Throwable silently ends it.
     */
    public class DetectThread extends Thread {
        public boolean running = false;

        @Override
        public void run() {
            try {
                while (running) {
                    // Blocks until the camera callback offers a frame.
                    FrameData frameData = mFrameDataQueue.take();
                    byte[] frameBytes = frameData.data;
                    // Logged before every frame until a non-null result changes detectState from
                    // -1. The logger's lastEvent becomes enter_mirror, which stops the state-0
                    // entry code from logging it again.
                    if (detectState == -1 && initialState != 13) {
                        TrackingLogger.project = projectName;
                        String bizToken = config.bizToken;
                        int livenessCode = config.livenessCode;
                        JSONObject object = null;
                        // With tracking disabled the object stays null, and EventReporter.record
                        // receives null.
                        if (!TrackingLogger.disabled) {
                            try {
                                JSONObject event = new JSONObject();
                                event.put("type", "track");
                                event.put("project", TrackingLogger.project);
                                event.put("event_id", UUID.randomUUID().toString());
                                event.put("time", System.currentTimeMillis());
                                event.put("event", "enter_mirror");
                                JSONObject properties = new JSONObject();
                                properties.put("liveness", livenessCode);
                                properties.put("biz_token", bizToken);
                                properties.put("try_times", 0);
                                // Pre-incrementing gives each event a new sequence number shared
                                // across all event types.
                                properties.put("index", ++TrackingLogger.eventIndex);
                                event.put("properties", properties);
                                TrackingLogger.lastEvent = "enter_mirror";
                                object = event;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        EventReporter.record(object);
                    }
                    // The frame size comes from ModelConstants rather than from the camera. The
                    // last argument comes from shouldUseMirror on each frame.
                    DetectResult result = getModel().detectFrame(
                            frameBytes,
                            ModelConstants.frameWidth,
                            ModelConstants.frameHeight,
                            cameraRotation,
                            false,
                            0.0f,
                            false,
                            shouldUseMirror(ActionDetectPresenter.this));
                    handleDetectResult(result, frameData);
                }
            } catch (Throwable e) {
                // any failure ends the detect loop
            }
        }
    }

    /**
     * Returns true except during state 0, where it returns the license check result if retryCount
     * is 1, or if retryCount is 2 and no more than 2000 ms have passed since startDetect. Since &&
     * binds tighter than ||, retryCount 2 at 2500 ms skips the check and returns true.
     */
    public static boolean shouldUseMirror(ActionDetectPresenter presenter) {
        int state = presenter.detectState;
        boolean useMirror = true;
        if (state == 0) {
            int retryCount = presenter.retryCount;
            if (retryCount == 1 || retryCount == 2 && System.currentTimeMillis() - presenter.startTime <= 2000L) {
                useMirror = LicenseManager.getInstance().checkLicense(presenter.getView().getContext());
            }
        }
        return useMirror;
    }

    /**
     * True for livenessType 1 or 3 with a non-empty license key; gates every JPEG write.
     */
    public final boolean needsImageSave() {
        int type = livenessType;
        return (type == 1 || type == 3)
                && !TextUtils.isEmpty(getView().getLicenseKey());
    }

    /**
     * True for livenessType 1 or 2 with a non-empty license key. It gates the JD recording and the
     * packed video entry.
     */
    public final boolean needsVideoSave() {
        int type = livenessType;
        return (type == 1 || type == 2)
                && !TextUtils.isEmpty(getView().getLicenseKey());
    }

    /**
     * 检测状态回调
     */
    public final void handleDetectResult(DetectResult result, FrameData frameData) {
        // Null results are ignored and no state changes. Otherwise the entry block runs only when
        // the state differs from the last frame's. lastDetectState is updated after it, then the
        // per-frame block for the current state runs.
        if (result == null) {
            return;
        }
        // Stored before the early return so that other threads see the new state even when the
        // rest of the method is skipped.
        detectState = result.state;
        hasFace = result.hasFace;
        // While stopping is false, states 10 and 13 only notify the view and return. The entry and
        // per-frame code for those two states below runs only when stopping is true.
        if (!stopping && (detectState == 10 || detectState == 13)) {
            getView().onDetectFinished();
            return;
        }
        // Runs once per transition. resultCode is refreshed here before any branch reads it.
        if (detectState != lastDetectState) {
            resultCode = result.resultCode;
            getView().updateState(detectState);

            // The final pass or fail events are logged on state 13, on state 10 when neither white
            // balance nor exposure is enabled, or on state 10 with a non-zero code. Example: with
            // white balance enabled, state 10 with code 0 logs nothing here, since state 13
            // follows.
            if (detectState == 13
                    || !whiteBalanceEnabled && !exposureEnabled && detectState == 10
                    || resultCode != 0 && detectState == 10) {
                int code = resultCode;
                if (code == 0) {
                    TrackingLogger.project = projectName;
                    TrackingLogger logger = TrackingLogger.Holder.INSTANCE;
                    EventReporter.record(logger.trackAction("pass", exposureFailCode, config.bizToken));
                    TrackingLogger.project = projectName;
                    EventReporter.record(logger.trackEventWithInfo("pass_liveness", config.bizToken, config.livenessCode, getModel().getLivenessQualityInfoJson()));
                } else {
                    TrackingLogger.project = projectName;
                    EventReporter.record(TrackingLogger.Holder.INSTANCE.trackActionFailure("fail", exposureFailCode, config.bizToken, result.detail, code));
                }
                // Flushed after either branch, so the final events are sent at once.
                EventReporter.flush();
            }

            if (detectState == 0) {
                // mirror stage
                firstFailPending = true;
                stopping = false;
                lastFrameType = -1;
                // The mirror stage is being re-entered after the action stage or after frames were
                // counted, so partial recordings are stopped before new ones start.
                if (lastDetectState == 1 || getView().getFrameCount() > 0) {
                    stopJDRecording();
                    stopMirrorRecording();
                }
                // Skipped when the last logged event is already enter_mirror, for example after
                // the worker loop logged it on the first frame, or when initialState equals this
                // state.
                if (!TrackingLogger.lastEvent.equals("enter_mirror") && initialState != detectState) {
                    TrackingLogger.project = projectName;
                    String bizToken = config.bizToken;
                    int livenessCode = config.livenessCode;
                    JSONObject object;
                    if (TrackingLogger.disabled) {
                        object = null;
                    } else {
                        try {
                            object = new JSONObject();
                            object.put("type", "track");
                            object.put("project", TrackingLogger.project);
                            object.put("event_id", UUID.randomUUID().toString());
                            object.put("time", System.currentTimeMillis());
                            object.put("event", "enter_mirror");
                            JSONObject properties = new JSONObject();
                            properties.put("liveness", livenessCode);
                            properties.put("biz_token", bizToken);
                            properties.put("try_times", 0);
                            properties.put("index", ++TrackingLogger.eventIndex);
                            object.put("properties", properties);
                            TrackingLogger.lastEvent = "enter_mirror";
                        } catch (JSONException e) {
                            e.printStackTrace();
                            object = null;
                        }
                    }
                    EventReporter.record(object);
                }
                // Reapplies config.liveParams, because state-1 entry replaces them with
                // config.mirrorParams.
                applyModelParams();

                DetectStateMachine machine = DetectStateMachine.instance;
                machine.setLevel(machine.level);
                machine.setStage(machine.stage);
                // Feedback cue 2 at full volume on entering the mirror stage.
                FeedbackPlayer.Holder.INSTANCE.play(2, 1.0F);
                machine.setScale(0.085F);
                getView().showProgress(detectState, -1, -1);
            } else if (detectState == 13) {
                // white balance / exposure stage
                if ((resultCode = result.resultCode) == 0) {
                    // Code 0 on entering state 13: the last action frame is rotated, buffered and
                    // saved as an image under the previous frame type. The buffer is then flushed
                    // into the mirror video and its count recorded.
                    byte[] imageBytes = lastImageBytes = DetectUtils.rotateNv21(frameData.data, getCameraWidth(), getCameraHeight(), (360 - cameraRotation) % 360);
                    frameBuffer.add(new FrameData(imageBytes));
                    saveMirrorImage(frameData.data, getCameraWidth(), getCameraHeight(), "image_" + lastFrameType, exposureFailCode);
                    frameBuffer.size();
                    if (mirrorRecorder != null) {
                        mirrorRecorder.writeFrames(frameBuffer);
                        frameCounts.add(Integer.valueOf(frameBuffer.size()));
                        frameBuffer.clear();
                    }
                    // Both recordings stop here, before any state-13 recording begins.
                    stopJDRecording();
                    stopMirrorRecording();
                    // With HD enabled, only enter_hd_image is logged and the presenter registers
                    // as the controller's white-balance listener. The state-13 recording and the
                    // white-balance enter event then come from onHdImage.
                    if (hdParams.hdEnabled) {
                        TrackingLogger.project = projectName;
                        String bizToken = config.bizToken;
                        int livenessCode = config.livenessCode;
                        JSONObject object;
                        if (!TrackingLogger.disabled) {
                            try {
                                object = new JSONObject();
                                object.put("type", "track");
                                object.put("project", TrackingLogger.project);
                                object.put("event_id", UUID.randomUUID().toString());
                                object.put("time", System.currentTimeMillis());
                                object.put("event", "enter_hd_image");
                                JSONObject properties = new JSONObject();
                                properties.put("liveness", livenessCode);
                                properties.put("biz_token", bizToken);
                                properties.put("try_times", 0);
                                properties.put("index", ++TrackingLogger.eventIndex);
                                object.put("properties", properties);
                                TrackingLogger.lastEvent = "enter_hd_image";
                            } catch (JSONException e) {
                                e.printStackTrace();
                                object = null;
                            }
                        } else {
                            object = null;
                        }
                        EventReporter.record(object);
                        mCameraManager.controller.setWhiteBalanceListener(this);
                    } else {
                        // Without HD, the enter event for whichever check is enabled is logged,
                        // and the state-13 recording starts at once.
                        if (whiteBalanceEnabled) {
                            TrackingLogger.project = projectName;
                            String bizToken = config.bizToken;
                            int livenessCode = config.livenessCode;
                            JSONObject object;
                            if (!TrackingLogger.disabled) {
                                try {
                                    object = new JSONObject();
                                    object.put("type", "track");
                                    object.put("project", TrackingLogger.project);
                                    object.put("event_id", UUID.randomUUID().toString());
                                    object.put("time", System.currentTimeMillis());
                                    object.put("event", "enter_whitebalance");
                                    JSONObject properties = new JSONObject();
                                    properties.put("liveness", livenessCode);
                                    properties.put("biz_token", bizToken);
                                    properties.put("try_times", 0);
                                    properties.put("index", ++TrackingLogger.eventIndex);
                                    object.put("properties", properties);
                                    TrackingLogger.lastEvent = "enter_whitebalance";
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    object = null;
                                }
                            } else {
                                object = null;
                            }
                            EventReporter.record(object);
                        } else if (exposureEnabled) {
                            TrackingLogger.project = projectName;
                            String bizToken = config.bizToken;
                            int livenessCode = config.livenessCode;
                            JSONObject object;
                            if (!TrackingLogger.disabled) {
                                try {
                                    object = new JSONObject();
                                    object.put("type", "track");
                                    object.put("project", TrackingLogger.project);
                                    object.put("event_id", UUID.randomUUID().toString());
                                    object.put("time", System.currentTimeMillis());
                                    object.put("event", "enter_exposure");
                                    JSONObject properties = new JSONObject();
                                    properties.put("liveness", livenessCode);
                                    properties.put("biz_token", bizToken);
                                    properties.put("try_times", 0);
                                    properties.put("index", ++TrackingLogger.eventIndex);
                                    object.put("properties", properties);
                                    TrackingLogger.lastEvent = "enter_exposure";
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    object = null;
                                }
                            } else {
                                object = null;
                            }
                            EventReporter.record(object);
                        }
                        startWhiteBalanceRecording();
                    }
                    DetectStateMachine machine = DetectStateMachine.instance;
                    machine.setStage(machine.stage);
                    FeedbackPlayer.Holder.INSTANCE.play(3, 1.0F);

                    getView().showProgressRatio(detectState, 1.0f, null);
                    getView().showWhiteBalanceStart();
                } else {
                    // A non-zero code on entering state 13 switches off the model's white-balance
                    // mode and marks both model and frames ready, so packing is not blocked by a
                    // step that will not happen.
                    getModel().enableWhiteBalance2(false);
                    modelReady = true;
                    frameReady = true;
                }
            } else if (detectState == 1) {
                // action stage
                TrackingLogger.project = projectName;
                // Entering the action stage logs pass_mirror with the model's mirror-quality JSON,
                // then enter_liveness. It clears the buffer and counts so the action video starts
                // empty.
                TrackingLogger logger = TrackingLogger.Holder.INSTANCE;
                EventReporter.record(logger.trackEventWithInfo("pass_mirror", config.bizToken, config.livenessCode, getModel().getMirrorQualityInfoJson()));
                TrackingLogger.project = projectName;
                EventReporter.record(logger.trackEvent("enter_liveness", config.bizToken, config.livenessCode));
                frameBuffer.clear();
                frameCounts.clear();

                ModeParams params = config.mirrorParams;
                // Fixed constants sit at the first, fifth, eighth and seventeenth positions. The
                // remaining values come from mirrorParams and hdParams.
                getModel().setLiveConfig(0.5f,
                        params.paramA, params.paramB, params.paramC, 0.5f,
                        params.paramD, params.paramE, 0.15f, params.paramF, params.paramG,
                        params.paramH, params.paramI, params.paramJ, params.paramK, params.paramL,
                        params.paramM, 0.99f, params.paramN, params.paramO, params.paramP,
                        hdParams.liveCheckMode, hdParams.mirrorEnabled, hdParams.liveThreshold);

                // JD recording starts on recordHandler, so its later stop, posted to the same
                // handler, always runs after it.
                if (recordMode != 1 && needsVideoSave()) {
                    DebugLog.log("ActionDetect", "startJDRecording...");
                    recordHandler.post(new JdRecordingTask(this));
                }
                try {
                    DebugLog.log("ActionDetect", "startRecording...");
                    // A new mirror recorder is made for each entry into state 1. Its finish event
                    // is tied to whiteBalanceRecorderListener, which sets exposureDone.
                    VideoRecorder recorder = mirrorRecorder = new VideoRecorder(getView().getContext(), null);
                    if (recordEnabled) {
                        new RecorderFinishedEvent(recorder, whiteBalanceRecorderListener, getCameraHeight(), getCameraWidth());
                    }
                    mirrorRecorder.prepare();
                    mirrorRecorder.startRecording();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (detectState == 10) {
                // detection finished
                getView().onDetectStarted();
                // Entry into state 10. With code 0 and neither check enabled, this is the last
                // capture: the HD listener is registered when HD is enabled, and the final frame
                // is saved and flushed into the video. With code 0 the view then moves to step 4.
                // The worker is stopped whatever the code.
                resultCode = result.resultCode;
                Objects.toString(result);
                if (resultCode == 0) {
                    if (!whiteBalanceEnabled && !exposureEnabled) {
                        if (hdParams.hdEnabled) {
                            TrackingLogger.project = projectName;
                            String bizToken = config.bizToken;
                            int livenessCode = config.livenessCode;
                            JSONObject object;
                            if (TrackingLogger.disabled) {
                                object = null;
                            } else {
                                try {
                                    object = new JSONObject();
                                    object.put("type", "track");
                                    object.put("project", TrackingLogger.project);
                                    object.put("event_id", UUID.randomUUID().toString());
                                    object.put("time", System.currentTimeMillis());
                                    object.put("event", "enter_hd_image");
                                    JSONObject properties = new JSONObject();
                                    properties.put("liveness", livenessCode);
                                    properties.put("biz_token", bizToken);
                                    properties.put("try_times", 0);
                                    properties.put("index", ++TrackingLogger.eventIndex);
                                    object.put("properties", properties);
                                    TrackingLogger.lastEvent = "enter_hd_image";
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    object = null;
                                }
                            }
                            EventReporter.record(object);
                            mCameraManager.controller.setWhiteBalanceListener(this);
                        }
                        // Same rotate, save and flush sequence as on entry to state 13, because
                        // here no state 13 follows.
                        byte[] bArr = lastImageBytes = DetectUtils.rotateNv21(frameData.data, getCameraWidth(), getCameraHeight(), (360 - cameraRotation) % 360);
                        frameBuffer.add(new FrameData(bArr));
                        saveMirrorImage(frameData.data, getCameraWidth(), getCameraHeight(), "image_" + lastFrameType, exposureFailCode);
                        if (mirrorRecorder != null) {
                            mirrorRecorder.writeFrames(frameBuffer);
                            frameCounts.add(Integer.valueOf(frameBuffer.size()));
                            frameBuffer.clear();
                        }
                    }
                    DetectStateMachine machine = DetectStateMachine.instance;
                    machine.setStage(machine.stage);
                    FeedbackPlayer player = FeedbackPlayer.Holder.INSTANCE;
                    player.play(3, 1.0F);
                    machine.setScale(0.085F);
                    machine.setLevel(0);
                    machine.setPhase(machine.stage);
                    player.update(1.0F, 0, 0, 0);
                    machine.setState(machine.phase);
                    // The progress view receives the result code directly. The step-4 call that
                    // follows marks the finished screen.
                    getView().showProgress(detectState, -1, result.resultCode);
                    getView().showStep(4, 0);
                }
                // Runs on the worker thread itself, so the loop ends once this frame has been
                // handled.
                stopDetect();
            }
        }
        // Updated after the entry block and before the per-frame block, so the next frame with the
        // same state skips entry logic.
        lastDetectState = detectState;
        // Per frame in state 10: when neither check is enabled, or a check is enabled but the code
        // is non-zero, modelReady is set. frameReady is also set when the code is non-zero.
        if (detectState == 10) {
            if ((!whiteBalanceEnabled && !exposureEnabled)
                    || ((whiteBalanceEnabled || exposureEnabled) && resultCode != 0)) {
                modelReady = true;
                if (resultCode != 0) {
                    frameReady = true;
                }
                // stopJDRecording returns true only when no JD recording is needed.
                // stopMirrorRecording returns true only when it stopped a recorder. Packing is
                // called directly only when both return false; example: a JD recording is needed
                // and the mirror recorder was already stopped.
                boolean ret = stopJDRecording();
                boolean ret2 = stopMirrorRecording();
                if (!ret2 && !ret) {
                    finishLivenessFiles();
                }
            }
        } else if (detectState == 13) {
            // White-balance or exposure stepping waits until frames are ready, either from
            // onHdImage or because HD is off.
            if (!frameReady) {
                return;
            }
            VideoRecorder recorder = whiteBalanceRecorder;
            if (recorder != null) {
                // Every stepped frame is rotated and appended to the state-13 recording while it
                // exists.
                recorder.writeFrame(new FrameData(DetectUtils.rotateNv21(frameData.data, getCameraWidth(), getCameraHeight(), (360 - cameraRotation) % 360)));
            }
            if (whiteBalanceEnabled) {
                // The step index is post-incremented, and the check begins once the index reaches
                // minFrameCount. Example: with a minimum of 5, the fifth frame sends step 4, the
                // index becomes 5 and the native check runs.
                mCameraManager.controller.setWhiteBalance(whiteBalanceFrameIndex++);
                if (whiteBalanceFrameIndex >= minFrameCount) {
                    checkPassed = MegDelta.checkWhite(frameData.data, getCameraWidth(), getCameraHeight(), whiteBalanceThreshold, exposureThreshold);
                }
            } else if (exposureEnabled) {
                mCameraManager.controller.setExposure(whiteBalanceFrameIndex++);
                if (whiteBalanceFrameIndex >= minFrameCount) {
                    checkPassed = MegDelta.checkExposure(frameData.data, getCameraWidth(), getCameraHeight(), whiteBalanceThreshold, exposureThreshold);
                }
            }
            // Example: with a maximum of 30 the thirtieth frame forces a pass even if the check
            // never succeeded.
            if (whiteBalanceFrameIndex == maxFrameCount) {
                checkPassed = true;
            }
            // On a pass the logged events include the frame index. The model's white-balance mode
            // is then switched off and the state-13 recording stopped. Only the white-balance path
            // locks the camera's white balance.
            if (checkPassed) {
                if (whiteBalanceEnabled) {
                    TrackingLogger.project = projectName;
                    TrackingLogger logger = TrackingLogger.Holder.INSTANCE;
                    EventReporter.record(logger.trackEvent("pass_whitebalance", config.bizToken, config.livenessCode));
                    TrackingLogger.project = projectName;
                    EventReporter.record(logger.trackEvent("pass_whitebalance_frame:" + whiteBalanceFrameIndex, config.bizToken, config.livenessCode));
                } else if (exposureEnabled) {
                    TrackingLogger.project = projectName;
                    TrackingLogger logger = TrackingLogger.Holder.INSTANCE;
                    EventReporter.record(logger.trackEvent("pass_exposure", config.bizToken, config.livenessCode));
                    TrackingLogger.project = projectName;
                    EventReporter.record(logger.trackEvent("pass_exposure_frame:" + whiteBalanceFrameIndex, config.bizToken, config.livenessCode));
                }
                getModel().enableWhiteBalance2(false);

                stopWhiteBalanceRecording();
                if (whiteBalanceEnabled) {
                    mCameraManager.lockWhiteBalance();
                }
            }
        } else if (detectState == 1) {
            // Each action-stage frame is rotated and buffered for the mirror video.
            byte[] bArr2 = lastImageBytes = DetectUtils.rotateNv21(frameData.data, getCameraWidth(), getCameraHeight(), (360 - cameraRotation) % 360);
            frameBuffer.add(new FrameData(bArr2));

            int type = result.frameType;
            int code = result.code;
            // Action change: unless this is the first action, the buffer is flushed and the
            // current frame is saved under the previous type and code. A pass event is logged for
            // the previous code, then the new action is shown and its enter event logged.
            if (type != lastFrameType) {
                if (exposureFailCode != -1) {
                    if (mirrorRecorder != null) {
                        mirrorRecorder.writeFrames(frameBuffer);
                        frameCounts.add(Integer.valueOf(frameBuffer.size()));
                        frameBuffer.clear();
                    }
                    saveMirrorImage(frameData.data, getCameraWidth(), getCameraHeight(), "image_" + lastFrameType, exposureFailCode);
                    TrackingLogger.project = projectName;
                    int previousCode = exposureFailCode;
                    String bizToken = config.bizToken;
                    JSONObject object;
                    try {
                        object = new JSONObject();
                        object.put("event_id", UUID.randomUUID().toString());
                        object.put("type", "track");
                        object.put("project", TrackingLogger.project);
                        object.put("time", System.currentTimeMillis());
                        object.put("event", TrackingLogger.actionEventName("pass", previousCode));
                        JSONObject properties = new JSONObject();
                        properties.put("biz_token", bizToken);
                        // These action events hard-code liveness 2 instead of reading
                        // config.livenessCode.
                        properties.put("liveness", 2);
                        properties.put("try_times", 0);
                        properties.put("index", ++TrackingLogger.eventIndex);
                        object.put("properties", properties);
                        TrackingLogger.lastEvent = "pass";
                    } catch (JSONException e) {
                        e.printStackTrace();
                        object = null;
                    }
                    EventReporter.record(object);
                }
                getView().showFrame(type, code);
                getView().showProgress(detectState, type, -1);
                TrackingLogger.project = projectName;
                String bizToken = config.bizToken;
                JSONObject object;
                try {
                    object = new JSONObject();
                    object.put("event_id", UUID.randomUUID().toString());
                    object.put("type", "track");
                    object.put("project", TrackingLogger.project);
                    object.put("time", System.currentTimeMillis());
                    object.put("event", TrackingLogger.actionEventName("enter", code));
                    JSONObject properties = new JSONObject();
                    properties.put("biz_token", bizToken);
                    properties.put("liveness", 2);
                    properties.put("try_times", 0);
                    properties.put("index", ++TrackingLogger.eventIndex);
                    object.put("properties", properties);
                    TrackingLogger.lastEvent = "enter";
                } catch (JSONException e) {
                    e.printStackTrace();
                    object = null;
                }
                EventReporter.record(object);
                exposureFailCode = code;
                lastFrameType = type;
            }
        } else if (detectState == 0) {
            // Fail index 6 or 7 adjusts exposure through the base class, with the direction flag
            // taken from config.exposureFlag == 1.
            int failIndex = result.failIndex;
            if (failIndex == 6 || failIndex == 7) {
                changeExposure(failIndex, config.exposureFlag == 1);
            }
            getView().showStep(2, failIndex);

            // Only a new code from 1 to 18 other than 14 counts. The first counted code after
            // entering state 0 sets firstFailTime, and an event is logged only if more than 200 ms
            // have passed since then. Example: a code at 0 ms sets the time and is not logged; a
            // different code at 350 ms is logged. The 1 to 18 range also bounds the eventNames
            // index.
            if (failIndex > 0 && failIndex <= 18 && failIndex != 14 && lastFailCode != failIndex) {
                lastFailCode = failIndex;
                if (firstFailPending) {
                    firstFailTime = System.currentTimeMillis();
                    firstFailPending = false;
                }
                if (System.currentTimeMillis() - firstFailTime > 200L) {
                    TrackingLogger.project = projectName;
                    String bizToken = config.bizToken;
                    int livenessCode = config.livenessCode;
                    String eventId = UUID.randomUUID().toString();
                    JSONObject object;
                    try {
                        object = new JSONObject();
                        object.put("type", "track");
                        object.put("project", TrackingLogger.project);
                        object.put("event_id", eventId);
                        object.put("time", System.currentTimeMillis());
                        object.put("event", "fail_mirror:" + TrackingLogger.eventNames[failIndex]);
                        JSONObject properties = new JSONObject();
                        properties.put("biz_token", bizToken);
                        properties.put("liveness", livenessCode);
                        properties.put("try_times", 0);
                        properties.put("index", ++TrackingLogger.eventIndex);
                        object.put("properties", properties);
                        TrackingLogger.lastEvent = "fail_mirror";
                    } catch (JSONException e) {
                        e.printStackTrace();
                        object = null;
                    }
                    EventReporter.record(object);
                }
            }
        }
    }

    /**
     * Writes a quality-100 JPEG only when images are saved. Codes 1 to 4 map to action labels and
     * any other code gets an empty label. The file is added to livenessFiles only if its output
     * stream opened; on FileNotFoundException the trace is printed and nothing is added.
     */
    public final void saveMirrorImage(byte[] nv21, int width, int height, String fileName, int code) {
        if (!needsImageSave()) {
            return;
        }
        String imagePath = imageDir + "/" + fileName + ".jpg";
        String label = "";
        if (code == 1) {
            label = "blink";
        } else if (code == 2) {
            label = "open_mouth";
        } else if (code == 3) {
            label = "shake";
        } else if (code == 4) {
            label = "nod";
        }
        int rotate = (360 - cameraRotation) % 360;
        byte[] rotatedData = DetectUtils.rotateNv21(nv21, width, height, rotate);
        int saveWidth = width;
        int saveHeight = height;
        // For quarter-turn rotations the JPEG size comes from the camera manager's preview size
        // instead of the passed width and height.
        if (rotate == 90 || rotate == 270) {
            saveWidth = mCameraManager.previewWidth;
            saveHeight = mCameraManager.previewHeight;
        }
        YuvImage yuvImage = new YuvImage(rotatedData, ImageFormat.NV21, saveWidth, saveHeight, null);
        try {
            yuvImage.compressToJpeg(new Rect(0, 0, saveWidth, saveHeight), 100, new FileOutputStream(imagePath));
            LivenessFile file = new LivenessFile(imagePath, "image", label);
            livenessFiles.add(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set true on each entry to state 0, so the next counted fail code restarts the 200 ms window.
     */
    public volatile boolean firstFailPending = true;
    public long firstFailTime;
    /**
     * Holds the last counted fail code, so the same code seen on consecutive frames is counted
     * once.
     */
    public int lastFailCode = -1;

    /**
     * Called with the HD image bytes. It logs pass_hd_image, then the enter event for white
     * balance or exposure; only the white-balance path starts the state-13 recording. The bytes
     * are queued for buildResultBytes, frameReady is set so state-13 stepping can begin, and
     * packing is attempted.
     */
    @Override
    public void onHdImage(byte[] bArr) {
        TrackingLogger.project = projectName;
        TrackingLogger logger = TrackingLogger.Holder.INSTANCE;
        EventReporter.record(logger.trackEvent("pass_hd_image", config.bizToken, config.livenessCode));
        if (whiteBalanceEnabled) {
            TrackingLogger.project = projectName;
            EventReporter.record(logger.trackEvent("enter_whitebalance", config.bizToken, config.livenessCode));
            startWhiteBalanceRecording();
        } else if (exposureEnabled) {
            TrackingLogger.project = projectName;
            EventReporter.record(logger.trackEvent("enter_exposure", config.bizToken, config.livenessCode));
        }
        mFrameDataQueueHD.offer(bArr);
        frameReady = true;
        finishLivenessFiles();
    }

    /**
     * 组装上传用的检测结果数据
     */
    public byte[] buildResultBytes(int mode) {
        // Mode 0 waits up to about 2 s for the mirror video and tags it with file type 0. Mode 1
        // uses 3002 and any other mode 3003, without video. Counts are cleared when no video is
        // ready. Any Throwable yields an empty array.
        try {
            byte[] imgData = null;
            File videoFile;
            boolean ready;
            int fileType;

            if (mode == 0) {
                ready = waitForFile(mirrorVideoPath);
                if (ready) {
                    videoFile = new File(mirrorVideoPath);
                } else {
                    videoFile = null;
                }
                fileType = 0;
            } else {
                fileType = 3003;
                if (mode == 1) {
                    fileType = 3002;
                }
                videoFile = null;
                ready = false;
            }
            if (!ready) {
                frameCounts.clear();
            }
            // The JSON is built from the mode, file type, config.thresholdE, the per-flush counts
            // and the view's frame count.
            String result = DetectUtils.buildResultJson(mode, fileType, config.thresholdE, frameCounts, getView().getFrameCount());
            String event;
            if (mode == 0) {
                // Mode 0 with a check enabled uses the reporter's default token. Otherwise
                // pass_detect is logged first in mode 0, and the current token is read.
                if (whiteBalanceEnabled || exposureEnabled) {
                    event = EventReporter.defaultToken;
                } else {
                    TrackingLogger.project = projectName;
                    String bizToken = config.bizToken;
                    int livenessCode = config.livenessCode;
                    JSONObject object;
                    if (!TrackingLogger.disabled) {
                        try {
                            object = new JSONObject();
                            object.put("type", "track");
                            object.put("project", TrackingLogger.project);
                            object.put("event_id", UUID.randomUUID().toString());
                            object.put("time", System.currentTimeMillis());
                            object.put("event", "pass_detect");
                            JSONObject properties = new JSONObject();
                            properties.put("liveness", livenessCode);
                            properties.put("biz_token", bizToken);
                            properties.put("try_times", 0);
                            properties.put("index", ++TrackingLogger.eventIndex);
                            object.put("properties", properties);
                            TrackingLogger.lastEvent = "pass_detect";
                        } catch (JSONException e) {
                            e.printStackTrace();
                            object = null;
                        }
                    } else {
                        object = null;
                    }
                    EventReporter.record(object);
                    event = EventReporter.getToken();
                }
            } else {
                event = EventReporter.getToken();
            }
            byte[] videoData;
            if (videoFile != null) {
                videoData = DetectUtils.readFile(videoFile);
                // The video is deleted once its bytes are read, so a second call in mode 0 finds
                // no video.
                videoFile.delete();
            } else {
                videoData = null;
            }
            // Size is checked before take() so the call does not wait on an empty HD queue.
            if (hdParams.hdEnabled && mFrameDataQueueHD.size() > 0) {
                byte[] imgBytes = mFrameDataQueueHD.take();
                imgData = DetectUtils.processHdImage(getView().getContext(), imgBytes, hdParams.hdQuality);
            }
            // Empty byte arrays fill the slots where no video or HD image exists. The sensor size
            // is passed as the last two arguments.
            return getModel().getDelta2(result,
                    mode == 0,
                    ready,
                    event,
                    "",
                    videoData != null ? videoData : "".getBytes(),
                    "".getBytes(),
                    "".getBytes(),
                    imgData != null ? imgData : "".getBytes(),
                    mCameraManager.sensorWidth,
                    mCameraManager.sensorHeight);
        } catch (Throwable ignored) {
            return "".getBytes();
        }
    }

    /**
     * One of the three flags that gate packing. It is set by onHdImage, by init when HD is off, or
     * by a failed state.
     */
    public boolean frameReady = false;
    /**
     * Set by whiteBalanceRecorderListener when the mirror recorder finishes in state 10 or 13.
     */
    public boolean exposureDone = false;

    /**
     * Preset in init when no JD recording is needed; otherwise set by recorderListener.
     */
    public boolean whiteBalanceDone = false;
    /**
     * Set by notifyCameraReady. Together with modelReady it decides when the view's setReady runs.
     */
    public boolean cameraReady = false;
    public boolean modelReady = false;
    public String whiteBalanceVideoPath = null;
    /**
     * Tied to the state-13 recorder. When it finishes it shows hint 1 on the view and sets no
     * readiness flag.
     */
    public final RecorderCallbackHolder.RecorderListener exposureRecorderListener = new RecorderCallbackHolder.RecorderListener() {
        @Override
        public void onRecorderStarted(RecorderCallbackHolder recorder) {
        }

        @Override
        public void onRecorderStopped(RecorderCallbackHolder recorder) {
        }

        @Override
        public void onRecorderFinished(RecorderCallbackHolder recorder) {
            if (recorder instanceof RecorderFinishedEvent && getView() != null) {
                getView().showHint(1);
            }
        }
    };

    /**
     * Absolute path of the packed liveness file after a successful pack.
     */
    public String resultFilePath = null;

    /**
     * 录制与高清图都完成后打包活体文件并显示结果
     */
    public final synchronized void finishLivenessFiles() {
        // Synchronized because recorder listeners, onHdImage and the worker thread may all call
        // it. It does nothing until all three flags are true. It then adds the video and best
        // image, packs when a license key and files exist, deletes the packed image files, and
        // always shows the result if a view is attached.
        if (!frameReady || !exposureDone || !whiteBalanceDone) {
            return;
        }
        if (needsVideoSave()) {
            // recordMode 1 packs the mirror video; any other mode packs the JD video.
            String videoPath = (recordMode == 1) ? mirrorVideoPath : jdVideoPath;
            livenessFiles.add(new LivenessFile(videoPath, "video", ""));
        }
        if (needsImageSave()) {
            String imgPath = imageDir + "/imagebest.jpg";
            DetectUtils.saveBytes(getModel().getBestImage(), imgPath);
            LivenessFile imgFile = new LivenessFile(imgPath, "image", "");
            livenessFiles.add(imgFile);
        }
        if (getView() != null && !TextUtils.isEmpty(getView().getLicenseKey()) && livenessFiles != null && livenessFiles.size() > 0) {
            System.currentTimeMillis();
            File packFile = new File(getView().getContext().getFilesDir(), "livenessFile");
            int livenessCode = config.livenessCode;
            String livenessType = "";
            // livenessCode 1, 2 and 3 map to still, meglive and flash; any other code packs with
            // an empty type.
            if (livenessCode == 1) {
                livenessType = "still";
            } else if (livenessCode == 2) {
                livenessType = "meglive";
            } else if (livenessCode == 3) {
                livenessType = "flash";
            }
            File packed = DetectUtils.packFiles(livenessType, livenessFiles,
                    packFile.getAbsolutePath(), "liveness_file.megvii", getView().getLicenseKey());
            resultFilePath = packed.getAbsolutePath();
            // Only image entries are deleted after packing. Videos stay, except the JD video,
            // which is deleted in recordMode 2.
            for (LivenessFile f : livenessFiles) {
                if ("image".equals(f.getFileType())) {
                    File imgFile = new File(f.getPath());
                    if (imgFile.exists()) {
                        imgFile.delete();
                    }
                }
            }
            if (recordMode == 2) {
                new File(jdVideoPath).delete();
            }
        }
        if (getView() != null) {
            getView().showResult(resultCode);
        }
    }

    @Override
    public void detach() {
        // The model is released under lock before the recorders stop. Any Throwable is printed and
        // super.detach is then skipped.
        try {
            LicenseManager.getInstance().release();
            synchronized (lock) {
                if (getModel() != null) {
                    getModel().release();
                }
            }
            stopJDRecording();
            stopMirrorRecording();
            stopWhiteBalanceRecording();
            super.detach();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the recorder named "action_wb" and sizes it from the preview width and height. Its
     * finish event is tied to exposureRecorderListener.
     */
    public final void startWhiteBalanceRecording() {
        try {
            VideoRecorder recorder = whiteBalanceRecorder = new VideoRecorder(getView().getContext(), "action_wb");
            if (recordEnabled) {
                new RecorderFinishedEvent(recorder, exposureRecorderListener, mCameraManager.previewWidth, mCameraManager.previewHeight);
            }
            whiteBalanceRecorder.prepare();
            whiteBalanceRecorder.startRecording();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when no JD recording is needed (recordMode 1 or no video save). Otherwise it
     * returns false, both when there is no recorder and after posting the stop, because the stop
     * and the jdVideoPath update happen later on recordHandler.
     */
    public final boolean stopJDRecording() {
        try {
            if (recordMode == 1 || !needsVideoSave()) {
                return true;
            }
            if (jdRecorder == null) {
                return false;
            }
            DebugLog.log("ActionDetect", "stopJDRecording...");
            recordHandler.post(new Runnable() {
                @Override
                public void run() {
                    jdRecorder.stopRecording();
                    jdVideoPath = jdRecorder.outputPath;
                    jdRecorder = null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true only if it stopped a live mirror recorder and saved its path. Clearing the
     * field makes repeat calls return false.
     */
    public final boolean stopMirrorRecording() {
        try {
            if (mirrorRecorder != null) {
                DebugLog.log("ActionDetect", "stopRecording...");
                mirrorRecorder.stopRecording();
                mirrorVideoPath = mirrorRecorder.outputPath;
                mirrorRecorder = null;
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Stops the state-13 recorder and records its output path. Clearing the field makes a second
     * call do nothing.
     */
    public final void stopWhiteBalanceRecording() {
        try {
            if (whiteBalanceRecorder != null) {
                DebugLog.log("ActionDetect", "stopRecording...");
                whiteBalanceRecorder.stopRecording();
                whiteBalanceVideoPath = whiteBalanceRecorder.outputPath;
                whiteBalanceRecorder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // A null callback buffer reuses the previous cameraData, so a frame is still queued for
        // every callback.
        if (data != null) {
            this.cameraData = data;
        }
        FrameData frame = this.currentFrame = new FrameData(this.cameraData);
        this.mFrameDataQueue.offer(frame);
    }

    @Override
    public boolean openCamera() {
        return super.openCamera();
    }

    /**
     * Synchronized on the presenter, which is the same monitor used by finishLivenessFiles and
     * notifyCameraReady. setReady is called only once the camera side has also reported ready.
     */
    public static void notifyModelReady(ActionDetectPresenter presenter, int model, boolean expo) {
        synchronized (presenter) {
            presenter.modelReady = true;
            if (presenter.cameraReady && presenter.getView() != null) {
                presenter.getView().setReady(expo);
            }
        }
    }

    /**
     * imageLevel is -1 when model is non-zero, otherwise 1 or 0 from the SDK's check state. A code
     * of at least 0 other than 500 counts as success.
     */
    public void uploadWhiteBalanceFrame(String urlPath, int index, byte[] imageData, final int model) {
        int length = imageData.length;
        SdkInstanceHolder holder = SdkInstanceHolder.Holder.INSTANCE;
        int checkState = DetectUtils.isCheckState(holder.sdkState) ? 1 : 0;
        int imageLevel = model != 0 ? -1 : checkState;
        System.currentTimeMillis();
        NetworkClient.getInstance().upload(holder.sdkState, urlPath, config.bizToken, index, imageData, imageLevel, new NetworkCallback() {
            @Override
            public void onResponse(int code, byte[] data) {
                new String(data);
                if (code >= 0 && code != 500) {
                    notifyModelReady(ActionDetectPresenter.this, model, false);
                } else {
                    ActionDetectPresenter presenter = ActionDetectPresenter.this;
                    // Post-increment: with maxRetry 3, counter values 0, 1 and 2 retry and 3 gives
                    // up. Either way the model is then marked ready with expo false.
                    if (presenter.whiteBalanceRetryCount++ < presenter.maxRetry) {
                        presenter.uploadWhiteBalanceFrame(urlPath, index, imageData, model);
                    } else {
                        notifyModelReady(presenter, model, false);
                    }
                }
            }

            @Override
            public void onError(String errMsg) {
                System.currentTimeMillis();
                // A transport error still marks the model ready, but with expo true.
                notifyModelReady(ActionDetectPresenter.this, model, true);
            }
        });
    }

    /**
     * Same success rule as the white-balance upload, but failures retry only when callType is 1.
     * The counter still rises for other call types, and every outcome ends in notifyCameraReady.
     */
    public void uploadExposureFrame(String uploadUrl, int callType, byte[] requestData, final int model) {
        int length = requestData.length;
        SdkInstanceHolder holder = SdkInstanceHolder.Holder.INSTANCE;
        int checkState = DetectUtils.isCheckState(holder.sdkState) ? 1 : 0;
        int loadType = model != 0 ? -1 : checkState;
        NetworkClient.getInstance().upload(holder.sdkState, uploadUrl, config.bizToken, callType, requestData, loadType, new NetworkCallback() {
            @Override
            public void onResponse(int code, byte[] bytes) {
                new String(bytes);
                if (code >= 0 && code != 500) {
                    notifyCameraReady(ActionDetectPresenter.this, model, false);
                } else {
                    ActionDetectPresenter presenter = ActionDetectPresenter.this;
                    if (presenter.hdRetryCount++ < presenter.maxRetry) {
                        if (callType == 1) {
                            presenter.uploadExposureFrame(uploadUrl, callType, requestData, model);
                            return;
                        }
                    }
                    notifyCameraReady(presenter, model, false);
                }
            }

            @Override
            public void onError(String message) {
                notifyCameraReady(ActionDetectPresenter.this, model, true);
            }
        });
    }

    /**
     * Live-stage settings: fixed constants at positions one, five, eight and seventeen,
     * config.liveParams for the rest, and three hdParams values at the end.
     */
    public final void applyModelParams() {
        ModeParams params = config.liveParams;
        getModel().setLiveConfig(0.5f,
                params.paramA, params.paramB, params.paramC, 0.5f,
                params.paramD, params.paramE, 0.15f, params.paramF, params.paramG,
                params.paramH, params.paramI, params.paramJ, params.paramK, params.paramL,
                params.paramM, 0.99f, params.paramN, params.paramO, params.paramP,
                hdParams.liveCheckMode, hdParams.mirrorEnabled, hdParams.liveThreshold);
    }

    @Override
    public void onCameraStarted() {
        getView().setPreviewVisible(true);
    }

    @Override
    public void onSurfaceReady(SurfaceTexture surfaceTexture) {
        getView().setPreviewTexture(surfaceTexture);
    }

    @Override
    public void onCameraError() {
        // A camera error can arrive after the view detaches, so the null check avoids a crash.
        if (getView() != null) {
            getView().setPreviewVisible(false);
        }
    }

    @Override
    public void onPreviewSizes(ArrayList<Camera.Size> sizes) {
    }

    @Override
    public void onCameraStopped() {
        getView().setPreviewVisible(false);
    }

    /**
     * Updated from each non-null result.
     */
    public boolean hasFace = false;
    /**
     * Tied to the mirror recorder created on entry to state 1. Its finish in state 10 or 13 sets
     * exposureDone and attempts packing.
     */
    public final RecorderCallbackHolder.RecorderListener whiteBalanceRecorderListener = new RecorderCallbackHolder.RecorderListener() {
        @Override
        public void onRecorderStarted(RecorderCallbackHolder recorderCallbackHolder) {
        }

        @Override
        public void onRecorderStopped(RecorderCallbackHolder recorderCallbackHolder) {
        }

        @Override
        public void onRecorderFinished(RecorderCallbackHolder recorderCallbackHolder) {
            if (recorderCallbackHolder instanceof RecorderFinishedEvent && (detectState == 10 || detectState == 13)) {
                setExposureDone(ActionDetectPresenter.this, true);
                finishLivenessFiles();
            }
        }
    };

    /**
     * Returns the value it stores.
     */
    public static boolean setWhiteBalanceDone(ActionDetectPresenter presenter, boolean z) {
        presenter.whiteBalanceDone = z;
        return z;
    }

    public static boolean setExposureDone(ActionDetectPresenter presenter, boolean z) {
        presenter.exposureDone = z;
        return z;
    }

    /**
     * Only model 0 with an attached view counts. Otherwise cameraReady stays unchanged and
     * setReady is never called from here.
     */
    public static void notifyCameraReady(ActionDetectPresenter presenter, int model, boolean expo) {
        if (model == 0 && presenter.getView() != null) {
            synchronized (presenter) {
                presenter.cameraReady = true;
                if (presenter.modelReady) {
                    presenter.getView().setReady(expo);
                }
            }
        }
    }

    /**
     * Checks up to 40 times, sleeping 50 ms after each miss, so it gives up after about 2 s. An
     * exception during a check, including an interrupt, is printed and uses up one attempt.
     */
    public final boolean waitForFile(String filePath) {
        int retryCount = 40;
        while (retryCount > 0) {
            try {
                if (!DetectUtils.isFileReady(filePath)) {
                    Thread.sleep(50);
                } else {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            retryCount--;
        }
        return false;
    }
}
