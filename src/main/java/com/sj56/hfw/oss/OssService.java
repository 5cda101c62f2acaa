/*
 * Uploads JPEG images to one OSS bucket through the SDK client given to the constructor, either
 * compressing a local file first or sending bytes the caller already prepared. Each method rejects
 * an empty object key, builds a PutObjectRequest with JPEG content type and CRC64 checking, adds
 * server callback parameters when a callback address is set, and registers a progress callback
 * that posts uploadFinish to a UI thread at 100 percent. It then starts the asynchronous put and
 * blocks the calling thread until the task ends.
 */
package com.sj56.hfw.oss;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sj56.hfw.HfwApp;
import com.sj56.hfw.utils.Base64Img;
import com.sj56.hfw.utils.NetUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds one OSS client and one bucket name; every upload goes to mBucket under the object key the
 * caller passes.
 */
public class OssService {
    private static final String TAG = "OssService";
    public OSS mOss;
    private String mBucket;
    /**
     * Static and public, so all instances and all uploads in flight share one percentage;
     * whichever progress callback ran last sets it.
     */
    public static int progress = 0;
    /**
     * Stays null until setCallbackAddress is called, and while it is null no server callback is
     * attached to any request.
     */
    private String mCallbackAddress;

    public OssService(OSS oss, String bucket) {
        mOss = oss;
        mBucket = bucket;
    }

    /**
     * Read when each request is built, so it affects only uploads started after this call; passing
     * null turns the server callback off again.
     */
    public void setCallbackAddress(String callbackAddress) {
        mCallbackAddress = callbackAddress;
    }

    /**
     * Compresses the ID card photo at uploadFilePath, uploads it under object, and reports the
     * outcome both to the listener and to the face log, with face choosing the portrait or
     * national-emblem event. Any exception raised while preparing or starting the upload,
     * including a null object or a compression failure, ends in the catch block and reaches
     * uploadFailed with the exception message.
     */
    public void asyncPutIdCardImages(Activity activity, String object, String uploadFilePath, UploadListener listener, boolean face) {
        try {
            // An empty key fails at once; a null key throws here instead and is reported by the
            // catch block with its exception message.
            if (object.equals("")) {
                Log.e("AsyncPutImage", "ObjectNull");
                if (listener != null) {
                    listener.uploadFailed("图片上传失败，请重试！");
                }
                return;
            }

            // 文件不存在
            File file = new File(uploadFilePath);
            if (!file.exists()) {
                Log.e("AsyncPutImage", "FileNotExist");
                Log.e("LocalFile", uploadFilePath);
                if (listener != null) {
                    listener.uploadFailed("图片上传失败，请重试！");
                }
                return;
            }

            // Unlike uploadHeadImg, a compression error here is not caught locally, so it goes
            // straight to the outer catch.
            byte[] uploadData = Base64Img.setFileToByteCompress_idCard(activity, file.getAbsolutePath());

            Log.e("oss", "asyncPutImages:uploadData " + uploadData.length);
            ObjectMetadata meta = new ObjectMetadata();
            meta.setContentType("image/jpeg");    // 设置内容类型
            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(mBucket, object, uploadData, meta);
            // Asks the SDK to check the upload with a CRC64 checksum.
            put.setCRC64(OSSRequest.CRC64Config.YES);
            // The ${object} placeholder in callbackBody is filled in by OSS with the stored object
            // key when it calls callbackUrl.
            if (mCallbackAddress != null) {
                // 传入对应的上传回调参数
                put.setCallbackParam(new HashMap<String, String>() {
                    {
                        put("callbackUrl", mCallbackAddress);
                        put("callbackBody",
                                "filename=${object}");
                    }
                });
            }
            // 异步上传时可以设置进度回调
            put.setProgressCallback((request, currentSize, totalSize) -> {
                Log.e("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                // Long arithmetic with integer division, so 100 is reached only on the final byte:
                // 99,950 of 100,000 bytes gives 9,995,000 / 100,000 = 99.
                progress = (int) (currentSize * 100 / totalSize);
                Log.e("oss", "onProgress: " + progress);
                // uploadFinish follows the last byte sent, not the server's reply, so onFailure
                // can still call uploadFailed afterwards, and the success callback below never
                // notifies the listener.
                if (progress == 100) {
                    if (activity != null) {
                        // Posts the listener call to the activity's UI thread instead of running
                        // it on the thread that reports progress; with a null activity the
                        // listener hears nothing about success.
                        activity.runOnUiThread(() -> {
                            if (listener != null) {
                                // Passes back the original local file, not the compressed bytes
                                // that were sent.
                                listener.uploadFinish(file);
                            }
                        });
                    }
                }
            });

            // Both callbacks build a JSON record for the face log; only onFailure also notifies
            // the listener.
            OSSAsyncTask task = mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Map<String, String> responseHeader = result.getResponseHeader();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("status", "成功");
                    // Each header other than the delay header resets the flags to false and an
                    // empty string, and a match sets them and stops the loop. If the delay header
                    // is absent the last reset leaves false; if the header map is empty the loop
                    // never runs and the record holds only status.
                    for (Map.Entry<String, String> entry : responseHeader.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        Log.e(TAG, (key + ":" + value));
                        if (key.equals("x-oss-qos-delay-time")) {
                            jsonObject.put("whether_the_delay", true);
                            jsonObject.put("x-oss-qos-delay-time", value);
                            break;
                        } else {
                            jsonObject.put("whether_the_delay", false);
                            jsonObject.put("x-oss-qos-delay-time", "");
                        }
                    }

                    // face picks the event key and label: the portrait side when true, the
                    // national emblem side when false.
                    if (face) {
                        HfwApp.asyncUploadFaceLog(jsonObject.toJSONString(), "portrait_picture_upload_oss", "实名时人像面上传OSS", NetUtil.getNetworkState(activity));
                    } else {
                        HfwApp.asyncUploadFaceLog(jsonObject.toJSONString(), "picture_of_national_emblem_upload_oss", "实名时国徽面上传OSS", NetUtil.getNetworkState(activity));
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("status", "失败");
                    // Both messages are joined with a comma and a missing exception shows as the
                    // text null, so a service-only failure reads as null,<service message>.
                    jsonObject.put("failure_reasons", (clientExcepion != null ? clientExcepion.getMessage() : null) + "," + (serviceException != null ? serviceException.getMessage() : null));
                    jsonObject.put("whether_the_delay", false);
                    jsonObject.put("x-oss-qos-delay-time", "");
                    if (face) {
                        HfwApp.asyncUploadFaceLog(jsonObject.toJSONString(), "portrait_picture_upload_oss", "实名时人像面上传OSS", NetUtil.getNetworkState(activity));
                    } else {
                        HfwApp.asyncUploadFaceLog(jsonObject.toJSONString(), "picture_of_national_emblem_upload_oss", "实名时国徽面上传OSS", NetUtil.getNetworkState(activity));
                    }
                    if (listener != null) {
                        listener.uploadFailed("图片上传失败，请重试！");
                    }
                }
            });
            // Blocks the calling thread until the task ends, so the method returns only after the
            // upload has succeeded or failed.
            task.waitUntilFinished();
        } catch (Exception e) {
            // e.getMessage() can be null, in which case the listener receives null rather than the
            // fixed retry text.
            if (listener != null) {
                listener.uploadFailed(e.getMessage());
            }
            e.printStackTrace();
        }
    }

    /**
     * Uploads bytes already prepared by the caller with no completion callback; a failure is
     * reported through uploadFailed once the task ends.
     */
    public void asyncPutIdCardImages_Q(Activity activity, String object, byte[] uploadData, UploadListener listener) {
        try {
            if (object.equals("")) {
                Log.e("AsyncPutImage", "ObjectNull");
                if (listener != null) {
                    listener.uploadFailed("图片上传失败，请重试！");
                }
                return;
            }

            // uploadData is used as given; a null array throws here and is reported through the
            // catch block.
            Log.e("oss", "asyncPutImages:uploadData " + uploadData.length);
            ObjectMetadata meta = new ObjectMetadata();
            meta.setContentType("image/jpeg");    // 设置内容类型
            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(mBucket, object, uploadData, meta);
            put.setCRC64(OSSRequest.CRC64Config.YES);
            if (mCallbackAddress != null) {
                // 传入对应的上传回调参数
                put.setCallbackParam(new HashMap<String, String>() {
                    {
                        put("callbackUrl", mCallbackAddress);
                        put("callbackBody",
                                "filename=${object}");
                    }
                });
            }
            // 异步上传时可以设置进度回调
            put.setProgressCallback((request, currentSize, totalSize) -> {
                Log.e("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                // Same percentage rule as the file upload: the integer result equals 100 only when
                // currentSize equals totalSize.
                progress = (int) (currentSize * 100 / totalSize);
                Log.e("oss", "onProgress: " + progress);
                if (progress == 100) {
                    if (activity != null) {
                        activity.runOnUiThread(() -> {
                            if (listener != null) {
                                // Uses the no-argument uploadFinish, since only bytes and no file
                                // are known here.
                                listener.uploadFinish();
                            }
                        });
                    }
                }
            });

            // With no completion callback, success is signalled only through the progress callback
            // above.
            OSSAsyncTask task = mOss.asyncPutObject(put, null);
            // getResult blocks until the put ends and throws ClientException or ServiceException
            // on failure, which the catch below turns into uploadFailed.
            task.getResult();
        } catch (Exception e) {
            if (listener != null) {
                listener.uploadFailed(e.getMessage());
            }
            e.printStackTrace();
        }
    }

    /**
     * Same flow as asyncPutIdCardImages_Q, except the UI thread comes from the fragment's host
     * activity, looked up when progress reaches 100 rather than when the upload starts.
     */
    public void asyncPutFeedbackImages_Q(Fragment fragment, String object, byte[] uploadData, UploadListener listener) {
        try {
            if (object.equals("")) {
                Log.e("AsyncPutImage", "ObjectNull");
                if (listener != null) {
                    listener.uploadFailed("图片上传失败，请重试！");
                }
                return;
            }

            Log.e("oss", "asyncPutImages:uploadData " + uploadData.length);
            ObjectMetadata meta = new ObjectMetadata();
            meta.setContentType("image/jpeg");    // 设置内容类型
            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(mBucket, object, uploadData, meta);
            put.setCRC64(OSSRequest.CRC64Config.YES);
            if (mCallbackAddress != null) {
                // 传入对应的上传回调参数
                put.setCallbackParam(new HashMap<String, String>() {
                    {
                        put("callbackUrl", mCallbackAddress);
                        put("callbackBody",
                                "filename=${object}");
                    }
                });
            }
            // 异步上传时可以设置进度回调
            put.setProgressCallback((request, currentSize, totalSize) -> {
                Log.e("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                progress = (int) (currentSize * 100 / totalSize);
                Log.e("oss", "onProgress: " + progress);
                if (progress == 100) {
                    Activity host = fragment != null ? fragment.getActivity() : null;
                    if (host != null) {
                        // getActivity() is null once the fragment is detached, and then nothing
                        // is posted.
                        host.runOnUiThread(() -> {
                            if (listener != null) {
                                listener.uploadFinish();
                            }
                        });
                    }
                }
            });

            OSSAsyncTask task = mOss.asyncPutObject(put, null);
            // Blocks like the ID card variant; a failed put throws here and reaches uploadFailed
            // through the catch.
            task.getResult();
        } catch (Exception e) {
            if (listener != null) {
                listener.uploadFailed(e.getMessage());
            }
            e.printStackTrace();
        }
    }

    /**
     * Compresses the image at uploadFilePath with the general compressor rather than the ID card
     * one, uploads it under object, and logs the elapsed time on success; the file's existence is
     * not checked first.
     */
    public void uploadHeadImg(Activity activity, String object, String uploadFilePath, UploadListener listener) {
        try {
            //获取上传开始时间
            long upload_start = System.currentTimeMillis();
            if (object.equals("")) {
                Log.e("AsyncPutImage", "ObjectNull");
                if (listener != null) {
                    listener.uploadFailed("图片上传失败，请重试！");
                }
                return;
            }

            File file = new File(uploadFilePath);

            // Starting from an empty array means a swallowed compression exception leaves length
            // 0, which the check below treats as failure.
            byte[] uploadData = new byte[0];
            try {
                uploadData = Base64Img.setFileToByteCompress(activity, file.getAbsolutePath());

            } catch (Exception e) {
                e.printStackTrace();
            }
            // If compression fails the listener is told and nothing is uploaded.
            if (uploadData.length == 0) {
                if (listener != null) {
                    listener.uploadFailed("图片上传失败，请重试！");
                }
                return;
            }
            Log.e("oss", "asyncPutImages:uploadData " + uploadData.length);
            ObjectMetadata meta = new ObjectMetadata();
            meta.setContentType("image/jpeg");    // 设置内容类型
            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(mBucket, object, uploadData, meta);
            put.setCRC64(OSSRequest.CRC64Config.YES);
            if (mCallbackAddress != null) {
                // 传入对应的上传回调参数
                put.setCallbackParam(new HashMap<String, String>() {
                    {
                        put("callbackUrl", mCallbackAddress);
                        put("callbackBody",
                                "filename=${object}");
                    }
                });
            }
            // 异步上传时可以设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                    progress = (int) (currentSize * 100 / totalSize);
                    if (progress == 100) {
                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                if (listener != null) {
                                    listener.uploadFinish();
                                }
                            });
                        }
                    }
                    Log.e("oss", "onProgress: " + progress);
                }
            });

            // On success only logs are written; the listener has already been told by the progress
            // callback.
            OSSAsyncTask task = mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d("PutObject", "UploadSuccess");

                    Log.d("ETag", result.getETag());
                    Log.d("RequestId", result.getRequestId());
                    //获取上传结束时间
                    long upload_end = System.currentTimeMillis();

                    // Milliseconds divided by 1000 as a float gives seconds, so 2,500 ms logs as
                    // 2.5.
                    OSSLog.logDebug("upload cost: " + (upload_end - upload_start) / (float) 1000);

                    Log.e("OSS", "servercallback" + result.getServerCallbackReturnBody());

                }

                // Logs whichever exception is present and then always sends the fixed retry text,
                // never the exception message.
                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                        clientExcepion.toString();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    if (listener != null) {
                        listener.uploadFailed("图片上传失败，请重试！");
                    }
                }
            });
            task.waitUntilFinished();
        } catch (Exception e) {
            if (listener != null) {
                listener.uploadFailed(e.getMessage());
            }
            e.printStackTrace();
        }
    }

    /**
     * uploadFinish(File) is used only by asyncPutIdCardImages and the no-argument form by the
     * other three methods; uploadFailed carries either the fixed retry text or an exception
     * message.
     */
    public interface UploadListener {
        void uploadFinish(File file);

        void uploadFinish();

        void uploadFailed(String msg);
    }
}
