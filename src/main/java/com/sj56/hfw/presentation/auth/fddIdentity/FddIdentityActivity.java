/*
 * Runs identity verification in stages: each ID card photo is uploaded to the fdd bucket and, at
 * the same time, sent for OCR, whose answers fill the form and set the read flags and validity
 * dates. The first next button reveals the form only once both sides are read, uploaded and not
 * expired; the second validates the form and asks the view model whether the number is taken. Its
 * checkIdExists callback then shows a dialog, submits at once, or first runs liveness detection
 * and a face comparison. Network callbacks reach views only through runOnUiThread.
 */
package com.sj56.hfw.presentation.auth.fddIdentity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.sensetime.liveness.silent.SilentLivenessActivity;
import com.sensetime.liveness.silent.type.LivenessDetectionConfiguration;
import com.sensetime.liveness.silent.util.PreferenceUtil;
import com.sensetime.liveness.silent.util.SimpleImageStore;
import com.sj56.hfw.HfwApp;
import com.sj56.hfw.R;
import com.sj56.hfw.config.OssConstants;
import com.sj56.hfw.data.models.account.CheckIdCardExistResult;
import com.sj56.hfw.data.models.api.action.ActionResult;
import com.sj56.hfw.data.models.home.mpass.MPaasSwitchActionUtils;
import com.sj56.hfw.databinding.ActivityFddIdentityBinding;
import com.sj56.hfw.oss.OssService;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.beginwork.verify_way.data_treasure.FaceVerifyResult;
import com.sj56.hfw.presentation.beginwork.verify_way.data_treasure.OCRResult;
import com.sj56.hfw.presentation.beginwork.verify_way.data_treasure.UploadImgResult;
import com.sj56.hfw.presentation.user.bankcards.add.AddBankCardActivity;
import com.sj56.hfw.presentation.wallet.home.WalletHomeActivity;
import com.sj56.hfw.presentation.wallet.home.WalletHomeNewActivity;
import com.sj56.hfw.utils.BitmapUtils;
import com.sj56.hfw.utils.DateUtil;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.FileUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.OkhttpUtils;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.widget.HfwDialog;
import com.sj56.hfw.ykf.MoorWebCenter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 实名认证: both sides of the ID card are photographed, stored in the fdd bucket and read by the
 * data treasure OCR; the user checks the details, optionally passes a liveness and face check, and
 * the details are submitted (re-submitted when fromPage is 2).
 */
public class FddIdentityActivity extends BaseVMActivity<FddIdentityViewModel, ActivityFddIdentityBinding>
        implements FddIdentityContract.View {
    private static final String TAG = "FddIdentityActivity";
    /**
     * Request codes let onActivityResult tell which capture or detection came back; the liveness
     * code differs from both photo codes.
     */
    private static final int REQUEST_CODE_FRONT = 101;
    private static final int REQUEST_CODE_BACK = 102;
    private static final int REQUEST_CODE_LIVENESS = 1;

    static {
        // A link failure is caught and printed, so loading this activity class does not fail on
        // it.
        try {
            System.loadLibrary("silent_liveness_fortified");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    /**
     * 2 修改实名信息, 4 银行卡 ("bank"), 6 钱包 ("qianbao"), 9 工作台
     */
    private int fromPage;
    /**
     * When true, checkIdExists routes through liveness detection and face comparison before
     * submitting.
     */
    private boolean needFace;
    /**
     * Only steers where successFaceInfo goes next; it may be null, which the equals calls on
     * literals allow.
     */
    private String type;

    /**
     * One instance parses every response body in the OCR and face callbacks.
     */
    private Gson gson = new Gson();
    /**
     * Server time from getNowTimeForApp; the device clock serves until it answers, since a
     * failure gives no callback.
     */
    private long mNowTime = System.currentTimeMillis();

    /**
     * mPhotoFile is the target of the latest capture; onActivityResult copies it into mFrontFile
     * or mBackFile by request code, so a new capture replaces only the side that was asked for.
     */
    private File mPhotoFile;
    private File mFrontFile;
    private File mBackFile;
    /**
     * Object names in the fdd bucket of the two sides.
     */
    private String mIdCardRight;
    private String mIdCardBack;
    /**
     * Set only when OCR returns the required fields for that side and cleared on each new capture,
     * so the OCR button cannot pass on a stale read.
     */
    private boolean isFrontRead;
    private boolean isBackRead;
    /**
     * Issuing authority and validity dates from the back side, sent with the submission;
     * mValidDateEnd also feeds isExpired.
     */
    private String mIssue;
    private String mValidDateStart;
    private String mValidDateEnd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fdd_identity;
    }

    @Override
    protected void initView() {
        mViewModel = new FddIdentityViewModel(bindToLifecycle());
        mViewModel.attach(this);
        mBinding.setVm(mViewModel);

        // fromPage defaults to 0, which matches none of the values checked later, and needFace
        // defaults to false.
        fromPage = getIntent().getIntExtra("fromPage", 0);
        needFace = getIntent().getBooleanExtra("needFace", false);
        type = getIntent().getStringExtra("type");

        mBinding.titleTv.setText("实名认证");
        mBinding.leftImgIv.setOnClickListener(v -> finish());

        // The details show once both sides are read.
        showInfo(false);

        // The shared fdd upload service is built here if absent; uploadSide tries again if it is
        // still null.
        if (HfwApp.ossService_fdd == null) {
            HfwApp.initOssData_fdd();
        }
        // The answer lands in getCurrentTimeSuccess and replaces the device time that isExpired
        // uses.
        mViewModel.getNowTimeForApp();
    }

    @Override
    protected void initEventHandler() {
        // Tapping a side's card image or its camera icon starts the same capture.
        View.OnClickListener front = v -> {
            if (Utils.isNotFastClick()) {
                takePhoto(REQUEST_CODE_FRONT);
            }
        };
        View.OnClickListener back = v -> {
            if (Utils.isNotFastClick()) {
                takePhoto(REQUEST_CODE_BACK);
            }
        };
        mBinding.ivCardFront.setOnClickListener(front);
        mBinding.ivCameraFaceSide.setOnClickListener(front);
        mBinding.ivCodeNegative.setOnClickListener(back);
        mBinding.ivCameraNationSide.setOnClickListener(back);

        mBinding.ivEditAddress.setOnClickListener(v -> mBinding.addressEt.requestFocus());
        mBinding.llFddCustomer.setOnClickListener(v -> gotoActivity(MoorWebCenter.class));

        // Checks run in order front, back, expiry, and the first failure toasts and stops; a side
        // counts only after both its OCR and its bucket upload have finished.
        mBinding.llNextOcr.setOnClickListener(v -> {
            if (!isFrontRead || mIdCardRight == null) {
                ToastUtil.toasts("请上传身份证人像面");
                return;
            }
            if (!isBackRead || mIdCardBack == null) {
                ToastUtil.toasts("请上传身份证国徽面");
                return;
            }
            if (isExpired(mValidDateEnd)) {
                ToastUtil.toasts("身份证已过期，请使用有效期内的身份证");
                return;
            }
            showInfo(true);
        });

        // Fields are checked in order name, number, agreement; the server's answer arrives in
        // checkIdExists, which carries the flow on.
        mBinding.llNextUpdateInfo.setOnClickListener(v -> {
            if (!Utils.isNotFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(mBinding.telNameEt.getText().toString().trim())) {
                ToastUtil.toasts("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(mBinding.cardEt.getText().toString().trim())) {
                ToastUtil.toasts("请输入身份证号");
                return;
            }
            if (!mBinding.checkbox.isChecked()) {
                ToastUtil.toasts("请阅读并同意认证服务协议");
                return;
            }
            showLoadingDialog();
            mViewModel.checkIdCardExist(mBinding.cardEt.getText().toString().trim());
        });
    }

    @Override
    protected void loadData(boolean showDialog) {

    }

    /**
     * Exactly one of the two next buttons shows at a time: the OCR one while the details are
     * hidden, the submit one once they show.
     */
    private void showInfo(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        mBinding.tvIdcardInfo.setVisibility(visibility);
        mBinding.postTitleRl.setVisibility(visibility);
        mBinding.tvUploadTipsLayer.setVisibility(visibility);
        mBinding.llDescription.setVisibility(visibility);
        mBinding.llNextUpdateInfo.setVisibility(visibility);
        mBinding.llNextOcr.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * The end of the validity period is read as digits, e.g. "2035.01.26"; "长期" never expires.
     */
    private boolean isExpired(String validDateEnd) {
        if (validDateEnd == null || validDateEnd.contains("长期")) {
            return false;
        }
        // Non-digits are dropped, so an end written yyyy.MM.dd becomes the eight digits yyyyMMdd;
        // any other length counts as not expired.
        String end = validDateEnd.replaceAll("[^0-9]", "");
        if (end.length() != 8) {
            return false;
        }
        String now = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(mNowTime));
        // Both strings are fixed-width digits in year, month, day order, so string order equals
        // date order; an end equal to today is not expired.
        return end.compareTo(now) < 0;
    }

    private void takePhoto(int requestCode) {
        // Runs only once permissions[2] is granted; a missing camera app or no external files
        // directory ends the attempt without a message.
        checkPermissions(permissions[2], isGranted -> {
            if (!isGranted) {
                return;
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(getPackageManager()) == null) {
                return;
            }
            File dir = getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                return;
            }
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // A timestamp in the name gives each capture its own file.
            mPhotoFile = new File(dir, "idcard_" + System.currentTimeMillis() + ".jpg");
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", mPhotoFile);
            } else {
                uri = Uri.fromFile(mPhotoFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Lets the camera app write the photo through the content URI.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, requestCode);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or detection returns before any state changes.
        if (RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_FRONT:
                mFrontFile = mPhotoFile;
                // The read flag drops before the new upload, so the OCR button waits for this
                // photo's result.
                isFrontRead = false;
                mBinding.ivCardFront.setImageURI(Uri.fromFile(mFrontFile));
                mBinding.ivCameraFaceSide.setVisibility(View.GONE);
                uploadSide(mFrontFile, true);
                break;
            case REQUEST_CODE_BACK:
                mBackFile = mPhotoFile;
                isBackRead = false;
                mBinding.ivCodeNegative.setImageURI(Uri.fromFile(mBackFile));
                mBinding.ivCameraNationSide.setVisibility(View.GONE);
                uploadSide(mBackFile, false);
                break;
            case REQUEST_CODE_LIVENESS:
                // Missing result data and the inner error flag both count as a failed detection.
                if (data == null || data.getBooleanExtra("result_deal_error_inner", false)) {
                    ToastUtil.toasts("活体检测失败，请重试");
                    return;
                }
                // The image is looked up in SimpleImageStore by the key the result carries.
                Bitmap bitmap = SimpleImageStore.getInstance().get(data.getStringExtra("result_image_key"));
                if (bitmap == null) {
                    ToastUtil.toasts("活体检测失败，请重试");
                    return;
                }
                byte[] bytes = BitmapUtils.bitmap2Bytes(bitmap);
                String fileName = "face_collect" + System.currentTimeMillis() + ".png";
                File faceFile;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    faceFile = FileUtils.saveSignImageBox(this, fileName, bytes);
                } else {
                    faceFile = FileUtils.byte2File(bytes, fileName);
                }
                showLoadingDialog();
                faceVerify(faceFile);
                break;
        }
    }

    /**
     * The photo goes to the fdd bucket (for the submission) and to the data treasure OCR (for the
     * details), side by side.
     */
    private void uploadSide(File file, boolean face) {
        showLoadingDialog();
        // The name is the portrait prefix, the string from DateUtil.dateFormatToString(), a slash,
        // then front_ or back_ with the current millis and the user id, so each upload gets a
        // fresh name.
        String object = OssConstants.OSS_FDD_IDENTITY_PORTRAIT + DateUtil.dateFormatToString() + "/" + (face ? "front_" : "back_")
                + System.currentTimeMillis() + "_" + new SharePrefrence().getUserId() + ".jpg";
        // The old name is dropped first, so the OCR button blocks until this upload reports back.
        if (face) {
            mIdCardRight = null;
        } else {
            mIdCardBack = null;
        }
        if (HfwApp.ossService_fdd != null) {
            // asyncPutIdCardImages blocks until the upload ends.
            new Thread(() -> HfwApp.ossService_fdd.asyncPutIdCardImages(this, object, file.getAbsolutePath(), new OssService.UploadListener() {
                @Override
                public void uploadFinish(File image) {
                    if (face) {
                        mIdCardRight = object;
                    } else {
                        mIdCardBack = object;
                    }
                }

                @Override
                public void uploadFinish() {
                }

                @Override
                public void uploadFailed(String msg) {
                    runOnUiThread(() -> ToastUtil.toasts(msg));
                }
            }, face)).start();
        } else {
            // Without the service nothing is stored, but OCR below still runs; the null name keeps
            // the OCR button from passing.
            ToastUtil.toasts("图片服务初始化失败，正在重新初始化中，请稍后重试！");
            HfwApp.initOssData_fdd();
        }
        ocr(file, face);
    }

    private void ocr(File file, boolean face) {
        // Two chained calls: uploadPic with 1 returns data that idcardVerify then reads. OkHttp
        // runs these callbacks on its own threads, which is why every UI change goes through
        // runOnUiThread.
        OkhttpUtils.uploadPic(file, 1).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ocrFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                UploadImgResult uploadImgResult = gson.fromJson(response.body().string(), UploadImgResult.class);
                // Only code "10000" counts as success; any other code or a null parse ends in
                // ocrFail.
                if (uploadImgResult == null || !"10000".equals(uploadImgResult.getCode())) {
                    ocrFail("图片上传失败，请重试！");
                    return;
                }
                OkhttpUtils.idcardVerify(uploadImgResult.getData()).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ocrFail(e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        OCRResult ocrResult = gson.fromJson(response.body().string(), OCRResult.class);
                        if (ocrResult == null || !"10000".equals(ocrResult.getCode()) || ocrResult.getData() == null) {
                            ocrFail("身份证识别失败，请重新拍摄");
                            return;
                        }
                        // hud, when set, is dismissed before the side's details are applied on the
                        // main thread.
                        runOnUiThread(() -> {
                            if (hud != null) {
                                hud.dismiss();
                            }
                            if (face) {
                                setFrontInfo(ocrResult.getData());
                            } else {
                                setBackInfo(ocrResult.getData());
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Shared failure path for OCR and face calls: it logs, then dismisses hud and toasts on the
     * main thread, so any callback thread may call it.
     */
    private void ocrFail(String msg) {
        Log.e(TAG, "ocr: " + msg);
        runOnUiThread(() -> {
            if (hud != null) {
                hud.dismiss();
            }
            ToastUtil.toasts(msg);
        });
    }

    private void setFrontInfo(OCRResult.DataBean data) {
        // Without both a name and a number the front is not marked read, and the user must retake
        // it.
        if (TextUtils.isEmpty(data.getName()) || TextUtils.isEmpty(data.getIdcard())) {
            ToastUtil.toasts("请上传身份证人像面");
            return;
        }
        isFrontRead = true;
        mBinding.telNameEt.setText(data.getName());
        mBinding.cardEt.setText(data.getIdcard());
        mBinding.etMz.setText(data.getNation());
        mBinding.tvBirthdayContent.setText(data.getBirthday());
        mBinding.addressEt.setText(data.getAddress());
        // The 17th digit of the number is odd for men.
        String idCard = data.getIdcard();
        // charAt(16) is the 17th character; a 7 gives 7 % 2 == 1 and 男, while an 8 gives 女. Other
        // lengths, or a non-digit there, leave the sex field as it was.
        if (idCard.length() == 18 && Character.isDigit(idCard.charAt(16))) {
            mBinding.tvSexContent.setText((idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女");
        }
    }

    private void setBackInfo(OCRResult.DataBean data) {
        if (TextUtils.isEmpty(data.getTimelimit())) {
            ToastUtil.toasts("请上传身份证国徽面");
            return;
        }
        isBackRead = true;
        mIssue = data.getAuthority();
        // "2015.01.26-2035.01.26" or "2015.01.26-长期"
        String[] limit = data.getTimelimit().split("-");
        mValidDateStart = limit[0];
        mValidDateEnd = limit.length > 1 ? limit[1] : null;
    }

    @Override
    public void getCurrentTimeSuccess(int result) {
        // The server sends seconds; multiplying by 1000L keeps the product in long, since int
        // arithmetic would overflow above about 2,147,483 seconds.
        mNowTime = result * 1000L;
    }

    @Override
    public void checkIdExists(CheckIdCardExistResult existResult) {
        if (hud != null) {
            hud.dismiss();
        }
        // 10666: the number is already verified on another account.
        if (existResult.getCode() == 10666) {
            // The dialog only informs: both buttons just close it and nothing is submitted.
            HfwDialog dialog = new HfwDialog(this);
            dialog.setMessage(existResult.getMessage() == null ? "该身份证已被其他账号实名认证" : existResult.getMessage().toString())
                    .setCancelText(getString(R.string.cancel))
                    .setConfirmText(getString(R.string.ensure))
                    .setOnButtonClickListener(new HfwDialog.OnButtonClick() {
                        @Override
                        public void onCancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return;
        }
        // With needFace, the submission waits for liveness detection and face comparison;
        // otherwise it goes out at once with no live image.
        if (needFace) {
            checkPermissions(permissions[2], isGranted -> {
                if (isGranted) {
                    startDetectionActivity();
                }
            });
        } else {
            submit(false, null);
        }
    }

    private void startDetectionActivity() {
        // Every detection setting is read from PreferenceUtil, so the detector runs with whatever
        // values are stored there.
        Intent intent = new Intent(this, SilentLivenessActivity.class);
        intent.putExtra("extra_liveness_detect_configuration",
                new LivenessDetectionConfiguration()
                        .setLivenessThreshold(PreferenceUtil.getLivenessThreshold())
                        .setMinDuration(PreferenceUtil.getMinDuration())
                        .setMinFrames(PreferenceUtil.getMinFrameNumbers())
                        .setOcclusionEnable(PreferenceUtil.isOcclusionEnable())
                        .setBrownEnable(PreferenceUtil.isBrownOcclusionEnable())
                        .setQualityEnable(PreferenceUtil.isQualityDetectEnable())
                        .setBlurryEnable(PreferenceUtil.isBlurryFilterEnable())
                        .setBlurryThreshold(PreferenceUtil.getBlurryFilterThreshold())
                        .setIlluminationEnable(PreferenceUtil.isIlluminationFilter())
                        .setLowLightThreshold(PreferenceUtil.getLowLightThreshold())
                        .setHighLightThreshold(PreferenceUtil.getHighLightThreshold())
                        .setDetectTimeout(PreferenceUtil.getDetectTimeoutLimit())
                        .setFaceFarRate(PreferenceUtil.getFaceFarRate())
                        .setFaceCloseRate(PreferenceUtil.getFaceCloseRate())
                        .setEyeOpenEnable(PreferenceUtil.isEyeOpenEnable())
                        .setEyeOpenThreshold(PreferenceUtil.getEyeOpenThreshold())
                        .setFailToRebeginEnable(PreferenceUtil.isRebeginEnable())
        );
        // The result returns to onActivityResult under REQUEST_CODE_LIVENESS.
        startActivityForResult(intent, REQUEST_CODE_LIVENESS);
    }

    /**
     * The liveness photo is compared with the registered photo of the entered name and number; a
     * score of 0.7 or more passes, as in the other face checks.
     */
    private void faceVerify(File faceFile) {
        // Name and number are read from the form here, on the main thread, because the network
        // callbacks below run elsewhere.
        String name = mBinding.telNameEt.getText().toString().trim();
        String idCard = mBinding.cardEt.getText().toString().trim();
        // Same two-step pattern as ocr, with 2 passed to uploadPic; every failure goes to ocrFail.
        OkhttpUtils.uploadPic(faceFile, 2).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ocrFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                UploadImgResult uploadImgResult = gson.fromJson(response.body().string(), UploadImgResult.class);
                if (uploadImgResult == null || !"10000".equals(uploadImgResult.getCode())) {
                    ocrFail("图片上传失败，请重试！");
                    return;
                }
                OkhttpUtils.faceVerify(uploadImgResult.getData(), name, idCard).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ocrFail(e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        FaceVerifyResult result = gson.fromJson(response.body().string(), FaceVerifyResult.class);
                        // The score arrives as a string and is parsed to float, so 0.68 fails and
                        // 0.7 passes; a pass submits with getSeqNo() as the live image value.
                        if (result != null && "10000".equals(result.getCode()) && result.getData() != null
                                && Float.parseFloat(result.getData().getScore()) >= 0.7) {
                            runOnUiThread(() -> submit(true, result.getSeqNo()));
                        } else {
                            ocrFail(getString(R.string.face_verify_not_fit));
                        }
                    }
                });
            }
        });
    }

    private void submit(boolean isFace, String realNameLiveImage) {
        showLoadingDialog();
        String userId = new SharePrefrence().getUserId();
        // A missing user id is sent as 0.
        int uId = userId == null ? 0 : Integer.parseInt(userId);
        String idCard = mBinding.cardEt.getText().toString().trim();
        String address = mBinding.addressEt.getText().toString().trim();
        String birth = mBinding.tvBirthdayContent.getText().toString();
        String nation = mBinding.etMz.getText().toString().trim();
        String sex = mBinding.tvSexContent.getText().toString();
        String name = mBinding.telNameEt.getText().toString().trim();
        // fromPage 2 goes through updateInfo and every other page through addFacePLusInfo; in both
        // calls isFace fills two flags.
        if (fromPage == 2) {
            mViewModel.updateInfo(null, idCard, address, birth, idCard, nation, mIssue, sex, name, isFace,
                    uId, mIdCardBack, mIdCardRight, isFace, null, null, null, null,
                    mValidDateStart, mValidDateEnd, "android", realNameLiveImage);
        } else {
            mViewModel.addFacePLusInfo(null, null, null, idCard, address, birth, idCard, nation, mIssue, sex, name, isFace,
                    uId, mIdCardBack, mIdCardRight, isFace, null, null, null, null,
                    mValidDateStart, mValidDateEnd, "android", realNameLiveImage);
        }
    }

    @Override
    public void successFaceInfo(ActionResult result, boolean isFace) {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts("实名认证成功");
        // Back to what the user came for: the wallet, adding a bank card, or the work bench.
        if ("qianbao".equals(type)) {
            if (MPaasSwitchActionUtils.newSalaryWithdraw(this)) {
                gotoActivity(WalletHomeNewActivity.class);
            } else {
                gotoActivity(WalletHomeActivity.class);
            }
        } else if ("bank".equals(type)) {
            gotoActivity(AddBankCardActivity.class);
        } else if (fromPage == 9) {
            EventBusUtil.post("work_bench_refresh", 1);
        }
        // The activity closes on success, whether or not one of the branches above matched.
        finish();
    }

    @Override
    public void updateInfoSuccess() {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts("修改成功");
        finish();
    }

    @Override
    public void failFaceInfo(Throwable e, boolean isFace) {
        if (hud != null) {
            hud.dismiss();
        }
        // The form stays filled, so the user can submit again.
        ToastUtil.toasts(e.getMessage());
    }

    @Override
    public void loadFailure(Throwable throwable) {
        if (hud != null) {
            hud.dismiss();
        }
        ToastUtil.toasts(throwable.getMessage());
    }
}
