package com.sj56.hfw.presentation.user.account.face;

import android.app.Activity;
import android.content.Intent;

import com.megvii.lv5.sdk.manager.FaceVerifyManager;
import com.sj56.hfw.data.models.user.FaceIdResult;
import com.sj56.hfw.presentation.user.mypay.forgetPayPsd.SetPayPsdActivity;
import com.sj56.hfw.utils.EventBusUtil;
import com.sj56.hfw.utils.ToastUtil;

/**
 * 人脸识别：活体检测后与实名照片比对。type 2、4 为打卡验证，结果以 "scan_sign_in_out" 事件发回；
 * type 3 为修改提现密码前的验证，通过后进入修改提现密码
 */
public class FaceIdVerifyUtils {

    public void initFaceDetect(Activity activity, int type, String userName, String idCard, Integer userId, byte[] headData) {
        FaceVerifyManager.getInstance().startVerify(activity, type, headData, (passed, similarity, message) -> {
            if (type == 3) {
                if (passed) {
                    Intent intent = new Intent(activity, SetPayPsdActivity.class);
                    intent.putExtra("fromPage", 2);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    ToastUtil.toasts(message == null ? "人脸验证未通过，请重试" : message);
                }
                return;
            }
            FaceIdResult result = new FaceIdResult();
            result.setSuccess(passed);
            result.setSimilarity(similarity);
            EventBusUtil.post("scan_sign_in_out", result);
        });
    }
}
