/*
 * Runs the requests for the environment-check screen and reports results through the contract's
 * view callbacks. changePhoneDetect and logoutDetect use Rx chains bound to the screen's
 * lifecycle. logoutAll sends one OkHttp request per detection item and turns every HTTP response
 * into a LogoutProjectBean. Any failed response becomes a disallowed bean, so the screen's
 * one-by-one chain keeps moving.
 */
package com.sj56.hfw.presentation.user.account.modify.checking;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sj56.hfw.data.interactors.AccountServiceCase;
import com.sj56.hfw.data.models.account.AccountRequest;
import com.sj56.hfw.data.models.account.LogoutDetectBean;
import com.sj56.hfw.data.models.account.LogoutDetectRequest;
import com.sj56.hfw.data.models.account.LogoutDetectResult;
import com.sj56.hfw.data.models.account.LogoutProjectBean;
import com.sj56.hfw.data.models.account.LogoutProjectResult;
import com.sj56.hfw.data.models.user.HfwDataBooleanResponse;
import com.sj56.hfw.data.network.extension.BaseSubscriber;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;
import com.sj56.hfw.utils.OkhttpUtils;
import com.trello.rxlifecycle.LifecycleTransformer;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckingEnvironmentViewModel extends BaseViewModel<CheckingEnvironmentContract.View> {

    /**
     * The transformer is reapplied via bindToLifecycle() in each Rx chain below. This ties those
     * subscriptions to the activity's lifecycle.
     */
    public CheckingEnvironmentViewModel(LifecycleTransformer bindToLifecycle) {
        super(bindToLifecycle);
    }

    /**
     * The server's boolean data field is forwarded to checkPhoneSuccess, and errors go to
     * loadFailure.
     */
    public void changePhoneDetect(String mPhone) {
        AccountRequest request = new AccountRequest();
        request.setUserPhone(mPhone);
        new AccountServiceCase().changePhoneDetection(request)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<HfwDataBooleanResponse>() {
                    @Override
                    public void onSuccess(HfwDataBooleanResponse response) {
                        mView.checkPhoneSuccess(response.isData());
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        mView.loadFailure(error);
                    }
                });
    }

    public void logoutDetect() {
        LogoutDetectRequest request = new LogoutDetectRequest();
        // The request always carries the fixed version "v1".
        request.setVersion("v1");
        new AccountServiceCase().fetchCancelledDetectionList(request)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<LogoutDetectResult>() {
                    @Override
                    public void onSuccess(LogoutDetectResult logoutDetectResult) {
                        mView.checkLogoutSuccess(logoutDetectResult.getData());
                    }

                    // A failure here is dropped. The view gets no callback and stays on the
                    // checking screen.
                    @Override
                    public void onFailure(Throwable error) {

                    }
                });
    }

    public void logoutAll(LogoutDetectBean bean) {
        new Thread(() -> {
            // The request goes through OkHttp's asynchronous enqueue, so the callbacks run on
            // OkHttp's threads. The view methods are therefore called off the main thread.
            OkhttpUtils.logoutCall(bean).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("测试--error", "" + e.getMessage());
                    // The null check skips reporting when no view is attached.
                    if (mView != null)
                        mView.logoutCallFail(e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // This logs the ResponseBody object itself, not its text, so the body has not
                    // been consumed before string() reads it below.
                    Log.e("测试==", response.body().toString());
                    // A status other than 200 is reported as a disallowed project with a failure
                    // comment, so the chain still advances to the next check.
                    if (response.code() != 200) {
                        LogoutProjectBean data = new LogoutProjectBean();
                        data.setAllowed(false);
                        data.setDetectionComment("检测请求失败");
                        if (mView != null)
                            mView.logoutCallSuccess(data);
                    } else if (response.code() == 200) {
                        Gson gson = new Gson();
                        JSONObject jsonObject = toJsonObjectResult(response.body().string());
                        // The JSON object is serialized back to text for Gson. If
                        // toJsonObjectResult returned null, Gson is skipped and object stays null.
                        LogoutProjectResult object = jsonObject == null ? null : gson.fromJson(jsonObject.toString(), new TypeToken<LogoutProjectResult>() {
                        }.getType());
                        if (object != null && object.getCode() == 200) {
                            if (mView != null)
                                mView.logoutCallSuccess(object.getData());
                        } else {
                            LogoutProjectBean data = new LogoutProjectBean();
                            data.setAllowed(false);
                            data.setDetectionComment("检测请求失败");
                            if (mView != null)
                                mView.logoutCallSuccess(data);
                        }
                    }
                }
            });
        }).start();
    }

    /**
     * Returns null instead of throwing when the body is not a JSON object. That null sends
     * onResponse into its failure-bean branch.
     */
    public JSONObject toJsonObjectResult(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
