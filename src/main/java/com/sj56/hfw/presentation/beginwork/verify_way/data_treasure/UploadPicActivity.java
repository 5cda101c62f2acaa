/*
 * Drives an identity-check screen: the camera captures the front and back of a card, and the
 * liveness activity collects a face. Each card photo is read on a worker thread, saved to a file
 * on the UI thread and uploaded. The returned imageId is then sent for OCR, whose fields fill the
 * result views. The front side's OCR supplies name and idCard, which the real-name button needs.
 * imageId, mCameraUri and byteData are shared state overwritten by each capture or successful
 * upload, so later steps use whatever the most recent step stored.
 */
package com.sj56.hfw.presentation.beginwork.verify_way.data_treasure;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensetime.liveness.motion.ImageManager;
import com.sensetime.liveness.motion.MotionLivenessActivity;
import com.sj56.hfw.R;
import com.sj56.hfw.databinding.ActivityUploadPicBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.utils.Base64Img;
import com.sj56.hfw.utils.FileUtils;
import com.sj56.hfw.utils.OkhttpUtils;
import com.sj56.hfw.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mBinding, mContext, hud, permissions, checkPermissions and showLoadingDialog are not declared
 * here; they come from BaseVMActivity.
 */
public class UploadPicActivity extends BaseVMActivity<UploadPicViewModel, ActivityUploadPicBinding> implements UploadPicContract.View {
    private static final String TAG = "UploadPicActivity";
    /**
     * Stay null until the photo bytes have been read and saved, which happens after the camera
     * result; tvUpload refuses to send while either is null.
     */
    File fileNation;
    File fileHead;
    /**
     * Request codes 10 and 20 must differ from the 0 used by startDetectionActivity, because
     * onActivityResult sends every other code to the liveness branch.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO_HEAD = 0x0A;
    private static final int REQUEST_CODE_TAKE_PHOTO_NATION = 0x14;
    /**
     * Set just before the camera starts and read again in onActivityResult, so only one capture
     * can be in flight; a second capture would overwrite the first side's URI.
     */
    public static Uri mCameraUri;
    /**
     * Overwritten by every successful upload, whether a card side or the face frame; tvFaceVerify
     * sends whichever came last, and it is null before any upload succeeds.
     */
    private String imageId;
    /**
     * Written from OCR results on an OkHttp callback thread; realVerify does nothing until both
     * are non-empty.
     */
    private String name;
    private String idCard;
    /**
     * Set as soon as the camera returns RESULT_OK for that side, before the file exists, so
     * tvUpload also checks fileHead and fileNation.
     */
    private boolean isFace = false;
    private boolean isNation = false;
    /**
     * Shared by both capture branches: a worker thread writes it and the posted UI runnable reads
     * it, so each branch saves whatever bytes were written last.
     */
    byte[] byteData;
    File faceCollectFile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_pic;
    }

    @Override
    protected void initView() {
        // The permissions at index 1 and then index 2 are requested in turn, and the camera opens
        // only if both are granted; a denial stops silently.
        mBinding.ivCardHead.setOnClickListener(view -> {
            checkPermissions(permissions[1], granted -> {
                if (granted) {
                    checkPermissions(permissions[2], granted1 -> {
                        if (granted1) {
                            // Side 1 maps to REQUEST_CODE_TAKE_PHOTO_HEAD, so the result fills
                            // ivCardHead and fileHead.
                            takePhoto(1);
                        }
                    });
                }
            });
        });
        mBinding.ivCardNation.setOnClickListener(view -> {
            checkPermissions(permissions[1], granted -> {
                if (granted) {
                    checkPermissions(permissions[2], granted1 -> {
                        if (granted1) {
                            takePhoto(2);
                        }
                    });
                }
            });
        });
        // Sends both saved photos in one uploadIdCardPic request, then runs OCR on the returned
        // imageId; this path reports nothing to the user on failure.
        mBinding.tvUpload.setOnClickListener(view -> {
            if(!isFace){
                ToastUtil.toasts("请拍照");
                return;
            }
            if(!isNation){
                ToastUtil.toasts("请拍照");
                return;
            }
            // Example: the camera returns OK, so isFace is true, but the worker thread is still
            // reading bytes and fileHead is still null; the tap then only shows the waiting toast.
            if (fileHead==null||fileNation==null){
                ToastUtil.toasts("压缩图片中,请稍等...");
                return;
            }
            OkhttpUtils.uploadIdCardPic(fileHead,fileNation, 1).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Log.e("UploadPic", "onFailure" + e.getMessage());
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // toJsonObjectResult returns null for a body that is not JSON, which
                            // ends handling here.
                            JSONObject uploadJson = toJsonObjectResult(response.body().string());
                            if (uploadJson == null) {
                                return;
                            }
                            // The body is parsed twice, once into JSONObject to reject non-JSON
                            // and once by Gson from its re-serialized text.
                            UploadImgResult uploadImgResult = new Gson().fromJson(uploadJson.toString(), new TypeToken<UploadImgResult>() {
                            }.getType());
                            // Any code other than "10000" ends the chain here without a message or
                            // UI change.
                            if (uploadImgResult.getCode().equals("10000")) {
                                imageId = uploadImgResult.getData();
                                Log.e("UploadPic", "imageId==" + imageId);
                                OkhttpUtils.idcardVerify(imageId).enqueue(new Callback() {
                                            @Override
                                            public void onFailure(Call call, IOException e) {
                                                Log.e("UploadPic", "onFailure==" + e.getMessage());
                                            }

                                            @Override
                                            public void onResponse(Call call, Response response) throws IOException {
                                                JSONObject ocrJson = toJsonObjectResult(response.body().string());
                                                if (ocrJson == null) {
                                                    return;
                                                }
                                                final OCRResult ocrResult = new Gson().fromJson(ocrJson.toString(), new TypeToken<OCRResult>() {
                                                }.getType());
                                                if (ocrResult.getCode().equals("10000")) {
                                                    final OCRResult.DataBean data = ocrResult.getData();
                                                    // Unlike uploadPic, this path stores name and idCard
                                                    // on any OCR success, because the combined upload
                                                    // has no side distinction.
                                                    name=data.getName();
                                                    idCard=data.getIdcard();
                                                    // OkHttp runs enqueue callbacks on its own
                                                    // background threads, so view updates are posted to
                                                    // the UI thread.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mBinding.tvOcrResult1.setText("onResponse=msg=" + ocrResult.getMessage() + "," +
                                                                    "onResponse=code=" + ocrResult.getCode() + "," +
                                                                    "onResponse=seq-no=" + ocrResult.getSeqNo() + "," +
                                                                    "onResponse=data=" + ocrResult.getData()+","+
                                                                    "name="+data.getName() + "," +
                                                                    "idcard="+data.getIdcard() + "," +
                                                                    "nation"+data.getNation() + "," +
                                                                    "birthday"+data.getBirthday() + "," +
                                                                    "address"+data.getAddress() + "," +
                                                                    "authority"+data.getAuthority() + "," +
                                                                    "timelimit"+data.getTimelimit()
                                                            );
                                                        }
                                                    });
                                                } else {
                                                    // This path writes failures to tvOcrResult2, while
                                                    // uploadPic writes its failures to tvOcrResult1.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mBinding.tvOcrResult2.setText("onResponse=msg=" + ocrResult.getMessage() + "," +
                                                                    "onResponse=code=" + ocrResult.getCode() + "," +
                                                                    "onResponse=seq-no=" + ocrResult.getSeqNo() + "," +
                                                                    "onResponse=data=" + ocrResult.getData());
                                                        }
                                                    });
                                                }
                                                Log.e("UploadPic", "onResponse=msg=" + ocrResult.getMessage());
                                                Log.e("UploadPic", "onResponse=code=" + ocrResult.getCode());
                                                Log.e("UploadPic", "onResponse=seq-no=" + ocrResult.getSeqNo());
                                                Log.e("UploadPic", "onResponse=data=" + ocrResult.getData());
                                            }
                                        }
                                );
                            }
                        }
                    }
            );
        });
        mBinding.realVerify.setOnClickListener(view -> {
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
                return;
            }
            // Uses only the OCR name and idCard; no image is sent on this call.
            OkhttpUtils.imgVerify(name,idCard).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("UploadPic", "onFailure==" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    JSONObject realNameJson = toJsonObjectResult(response.body().string());
                    if (realNameJson == null) {
                        return;
                    }
                    RealNameResult realNameResult = new Gson().fromJson(realNameJson.toString(),new TypeToken<RealNameResult>(){}.getType());
                    // The result is logged only when the code is "10000" and the result field
                    // equals "1"; every other outcome only produces the general log lines.
                    if (realNameResult.getCode().equals("10000")) {
                        String aResult = realNameResult.getData().getResult();

                        if (aResult.equals("1")) {
                            Log.e("UploadPic", "onResponse=实人认证结果=" + aResult);
                        }
                    }

                    Log.e("UploadPic", "onResponse=msg=" + realNameResult.getMessage());
                    Log.e("UploadPic", "onResponse=code=" + realNameResult.getCode());
                    Log.e("UploadPic", "onResponse=seq-no=" + realNameResult.getSeqNo());
                    Log.e("UploadPic", "onResponse=data=" + realNameResult.getData());
                }
            });
        });

        //相机采集
        mBinding.tvFaceCollect.setOnClickListener(view -> {
            // Started with request code 0, so its result arrives in the default branch of
            // onActivityResult.
            startDetectionActivity();
        });
        //人脸比对
        mBinding.tvFaceVerify.setOnClickListener(view -> {
            // Sends the current imageId with fixed name and number strings rather than the OCR
            // values in name and idCard.
            OkhttpUtils.faceVerify(imageId,"测试用户","110101190001011234").enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("UploadPic", "onFailure==" + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    JSONObject faceVerifyJson = toJsonObjectResult(response.body().string());
                    if (faceVerifyJson == null) {
                        return;
                    }
                    FaceVerifyResult faceVerifyResult = new Gson().fromJson(faceVerifyJson.toString(),new TypeToken<FaceVerifyResult>(){}.getType());
                    if (faceVerifyResult.getCode().equals("10000")) {
                        String aScore = faceVerifyResult.getData().getScore();

                             Log.e("UploadPic", "onResponse=人脸比对结果=" + aScore);
                             // The score is shown only on code "10000"; other codes just log.
                             runOnUiThread(new Runnable() {
                                 @Override
                                 public void run() {
                                     mBinding.tvVerifyScore.setText("人脸比对结果=" + aScore);
                                 }
                             });
                    }

                    Log.e("UploadPic", "onResponse=msg=" + faceVerifyResult.getMessage());
                    Log.e("UploadPic", "onResponse=code=" + faceVerifyResult.getCode());
                    Log.e("UploadPic", "onResponse=seq-no=" + faceVerifyResult.getSeqNo());
                    Log.e("UploadPic", "onResponse=data=" + faceVerifyResult.getData());
                }
            });
        });
    }

    /**
     * imageFrom 1 selects the head request code, and any other value selects the nation code.
     */
    private void takePhoto(int imageFrom) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app that can handle ACTION_IMAGE_CAPTURE, nothing happens and mCameraUri
        // keeps its old value.
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            Uri imageUri = null;
            // On Android 10 and later the target is a new MediaStore row; earlier versions write
            // to a file in app-specific storage.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                imageUri = createImageUri();
            } else {
                File tempFile = null;
                try {
                    // An IOException is only printed, leaving tempFile null, so the camera is not
                    // started.
                    tempFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (tempFile != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".fileProvider", tempFile);
                    } else {
                        imageUri = Uri.fromFile(tempFile);
                    }
                }
            }
            // Assigned even when null, but the camera is only launched for a non-null URI.
            mCameraUri = imageUri;
            if (imageUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // Lets the camera app write the photo into the URI it was given.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                if (imageFrom == 1) {
                    startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO_HEAD);
                }else {
                    startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO_NATION);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code, including the liveness
        // result.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_TAKE_PHOTO_HEAD:
                    isFace = true;
                    mBinding.ivCardHead.setImageURI(mCameraUri);
                    showLoadingDialog();
                    // Reading the image happens on a worker thread, while saving the file and
                    // starting the upload happen on the UI thread.
                    new Thread(() -> {
                        byteData = Base64Img.UriToByte(this, mCameraUri);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The millisecond timestamp keeps successive captures from reusing
                                // a file name.
                                String faceFileName = "idCard" + System.currentTimeMillis() + ".png";
                                // API 29 is Android 10, where saveSignImageBox is used instead of
                                // byte2File.
                                if (Build.VERSION.SDK_INT >= 29) {
                                    fileHead = FileUtils.saveSignImageBox(UploadPicActivity.this, faceFileName, byteData);
                                } else {
                                    fileHead = FileUtils.byte2File(byteData, faceFileName);
                                }
                                // Side 1 lets this upload's OCR set name and idCard and fill
                                // tvOcrResult1.
                                uploadPic(fileHead,1);
                            }
                        });
                    }).start();
                    break;

                case REQUEST_CODE_TAKE_PHOTO_NATION:
                    isNation = true;
                    mBinding.ivCardNation.setImageURI(mCameraUri);
                    showLoadingDialog();
                    new Thread(() -> {
                        byteData = Base64Img.UriToByte(this, mCameraUri);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String faceFileName = "idCardNation" + System.currentTimeMillis() + ".png";
                                if (Build.VERSION.SDK_INT >= 29) {
                                    fileNation = FileUtils.saveSignImageBox(UploadPicActivity.this, faceFileName, byteData);
                                } else {
                                    fileNation = FileUtils.byte2File(byteData, faceFileName);
                                }
                                // Side 2 shows authority and validity in tvOcrResult2 and leaves
                                // name and idCard untouched.
                                uploadPic(fileNation,2);
                            }
                        });
                    }).start();
                    break;
                //返回码为人脸采集的requestcode
                default:
                    // A missing intent or the error flag set by the liveness screen ends handling
                    // before any text is shown.
                    if (data == null || data.getBooleanExtra("result_deal_error_inner",
                            false)) {
                        return;
                    }
                    Bundle bundle = data.getExtras();
                    bundle.putInt(EXTRA_RESULT_CODE, resultCode);
                    bundle.putString(ARG_SDK_RESULT_CODE, data.getStringExtra("result_sdk_error_code"));
                    bundle.putInt(ARG_CLOUD_INGTERNAL_CODE, data.getIntExtra("result_cloud_internal_error", 0));

                    boolean isSuccess = (resultCode == RESULT_OK);
                    if (isSuccess) {
                        mBinding.tvFaceCollectResult.setText("人像采集--活体检测成功");
                    } else {
                        mBinding.tvFaceCollectResult.setText("人像采集--活体检测失败");
                    }

                    // When the liveness screen left no frames, only the success text is shown and
                    // nothing is uploaded.
                    if (ImageManager.getInstance().getImageResult() == null || ImageManager.getInstance().getImageResult().size() < 1) {
                        return;
                    }
                    // Every frame is decoded, but only the first is shown and only the first
                    // frame's bytes are uploaded.
                    final ArrayList<Bitmap> imageList = new ArrayList<>();
                    for (byte[] bytes : ImageManager.getInstance().getImageResult()) {
                        Bitmap image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        imageList.add(image);
                    }
                    mBinding.tvFaceCollectSeeDetail.setImageBitmap(imageList.get(0));
                    String faceFileName = "face_collect" + System.currentTimeMillis() + ".png";
                    if (Build.VERSION.SDK_INT >= 29) {
                        faceCollectFile = FileUtils.saveSignImageBox(UploadPicActivity.this, faceFileName, ImageManager.getInstance().getImageResult().get(0));
                    } else {
                        faceCollectFile = FileUtils.byte2File(ImageManager.getInstance().getImageResult().get(0), faceFileName);
                    }
                    // Upload type 2 is used here, while the card sides use type 1; no OCR follows
                    // this upload.
                    OkhttpUtils.uploadPic(faceCollectFile, 2).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            Log.e("UploadPic", "onFailure" + e.getMessage());
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            JSONObject faceCollectJson = toJsonObjectResult(response.body().string());
                            if (faceCollectJson == null) {
                                return;
                            }
                            UploadImgResult faceCollectImgResult = new Gson().fromJson(faceCollectJson.toString(), new TypeToken<UploadImgResult>() {
                            }.getType());
                            if (faceCollectImgResult.getCode().equals("10000")) {
                                // Replaces any card-side imageId, so tvFaceVerify afterwards sends
                                // this face frame's id.
                                imageId = faceCollectImgResult.getData();
                                Log.e("UploadPic", "imageId==" + imageId);
                                Log.e("UploadPic", "thread==" + Thread.currentThread());
                            }
                        }
                    });
                    break;
            }
        }
    }

    /**
     * sideType only chooses the result view: 1 fills tvOcrResult1 with the personal fields,
     * anything else fills tvOcrResult2 with authority and validity. The upload type is always 1.
     */
    private void uploadPic(File file,int sideType){
        // The loading dialog opened in onActivityResult is dismissed on every path that ends the
        // chain.
        OkhttpUtils.uploadPic(file, 1).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("UploadPic", "onFailure" + e.getMessage());
                if (hud!=null)
                    hud.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JSONObject uploadJson = toJsonObjectResult(response.body().string());
                if (uploadJson == null) {
                    if (hud!=null)
                        hud.dismiss();
                    return;
                }
                UploadImgResult uploadImgResult = new Gson().fromJson(uploadJson.toString(), new TypeToken<UploadImgResult>() {
                }.getType());
                // A successful upload continues to OCR; any other code only dismisses the dialog.
                if (uploadImgResult.getCode().equals("10000")) {
                    imageId = uploadImgResult.getData();
                    Log.e("UploadPic", "imageId==" + imageId);
                    OkhttpUtils.idcardVerify(imageId).enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    Log.e("UploadPic", "onFailure==" + e.getMessage());
                                    // The loading dialog from onActivityResult closes here, on
                                    // OCR response, or when the upload fails or returns a
                                    // non-"10000" code.
                                    if (hud!=null)
                                        hud.dismiss();
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    // The dialog is dismissed before parsing, so a reply that is
                                    // not JSON still closes it.
                                    if (hud!=null)
                                        hud.dismiss();
                                    JSONObject ocrJson = toJsonObjectResult(response.body().string());
                                    if (ocrJson == null) {
                                        return;
                                    }
                                    final OCRResult ocrResult = new Gson().fromJson(ocrJson.toString(), new TypeToken<OCRResult>() {
                                    }.getType());
                                    // Only the front side's success sets name and idCard, so the
                                    // back side cannot clear them.
                                    if (ocrResult.getCode().equals("10000")) {
                                        final OCRResult.DataBean data = ocrResult.getData();
                                        // Example: sideType 2 reaches here and leaves name and
                                        // idCard from an earlier front-side OCR unchanged.
                                        if (sideType==1) {
                                            name=data.getName();
                                            idCard=data.getIdcard();
                                        }
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (sideType==1) {
                                                    mBinding.tvOcrResult1.setText("onResponse=msg=" + ocrResult.getMessage() + "," +
                                                            "onResponse=code=" + ocrResult.getCode() + "," +
                                                            "onResponse=seq-no=" + ocrResult.getSeqNo() + "," +
                                                            "onResponse=data=" + ocrResult.getData()+","+
                                                            "name="+data.getName() + "," +
                                                            "idcard="+data.getIdcard() + "," +
                                                            "nation="+data.getNation() + "," +
                                                            "birthday="+data.getBirthday() + "," +
                                                            "address="+data.getAddress());
                                                }else {
                                                    mBinding.tvOcrResult2.setText("onResponse=msg=" + ocrResult.getMessage() + "," +
                                                            "onResponse=code=" + ocrResult.getCode() + "," +
                                                            "onResponse=seq-no=" + ocrResult.getSeqNo() + "," +
                                                            "onResponse=data=" + ocrResult.getData()+","+
                                                            "authority" + data.getAuthority()+","+
                                                            "timelimit" + data.getTimelimit());
                                                }
                                            }
                                        });
                                    } else {
                                        // A failure for either side writes to tvOcrResult1, which
                                        // can replace the front side's successful text.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mBinding.tvOcrResult1.setText("onResponse=msg=" + ocrResult.getMessage() + "," +
                                                        "onResponse=code=" + ocrResult.getCode() + "," +
                                                        "onResponse=seq-no=" + ocrResult.getSeqNo() + "," +
                                                        "onResponse=data=" + ocrResult.getData());
                                            }
                                        });
                                    }
                                    Log.e("UploadPic", "onResponse=msg=" + ocrResult.getMessage());
                                    Log.e("UploadPic", "onResponse=code=" + ocrResult.getCode());
                                    Log.e("UploadPic", "onResponse=seq-no=" + ocrResult.getSeqNo());
                                    Log.e("UploadPic", "onResponse=data=" + ocrResult.getData());
                                }
                            }
                    );
                } else if (hud!=null) {
                    hud.dismiss();
                }
            }
        });
    }

    /**
     * Inserts an empty image row and returns its URI for the camera to fill; external storage is
     * used when mounted, otherwise internal.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return mContext.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * Returns null instead of a file when the target storage is not mounted, and takePhoto then
     * skips the camera.
     */
    private File createImageFile() throws IOException {
        // The name is the capture time to the second with no extension, for example
        // 20240101_120000.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        File storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Only the last directory level is created, since mkdir is called rather than mkdirs.
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, timeStamp);
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

    /**
     * 启动活体检测
     */
    private void startDetectionActivity() {
        // Request code 0 routes the result to the default branch of onActivityResult.
        Intent intent = new Intent(this, MotionLivenessActivity.class);
        //设置难度
        intent.putExtra("extra_difficulty", 2);
        intent.putExtra("extra_voice", true);
        startActivityForResult(intent, 0);
    }

    /**
     * Bundle keys written into the liveness result's extras in onActivityResult.
     */
    public static final String EXTRA_RESULT_CODE = "extra_result_code";

    public static final String ARG_SDK_RESULT_CODE = "arg_sdk_result_code";
    public static final String ARG_CLOUD_INGTERNAL_CODE = "arg_cloud_internal_code";

    /**
     * Only calls the base implementation.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Empty, because every listener is registered in initView.
     */
    @Override
    protected void initEventHandler() {

    }

    /**
     * Returns null instead of throwing when the text is not valid JSON; callers check for null
     * before use.
     */
    public JSONObject toJsonObjectResult(String str) {
        JSONObject jsonObject = null;
        try {
            JSONObject object = new JSONObject(str);
            jsonObject = object;

        } catch (JSONException e) {
            // The parse error is only printed, and the method returns null.
            e.printStackTrace();
        }

        return jsonObject;
    }



    /**
     * Empty, so failures reported through the view contract have no visible effect on this screen.
     */
    @Override
    public void loadFailure(Throwable throwable) {

    }

    /**
     * Empty, so nothing is loaded when the base class requests data; the network calls start only
     * from clicks and activity results.
     */
    @Override
    protected void loadData(boolean bRefresh) {

    }
}
