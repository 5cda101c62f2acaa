/*
 * Runs the conflict screen's network calls and passes each result to the attached view. Each Rx
 * method builds its request, binds the observable to the screen's lifecycle and, on success, calls
 * one View callback. Most failures are dropped silently; only the protocol check forwards its
 * error to loadFailure. logoutAll instead runs an OkHttp call from a new thread and parses the
 * JSON itself. It turns a 404, an unreadable body or a non-200 business code into a refused
 * LogoutProjectBean, and any other HTTP status into logoutCallFail.
 */
package com.sj56.hfw.presentation.user.updateTelephone;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sj56.hfw.data.interactors.AccountServiceCase;
import com.sj56.hfw.data.interactors.UserServiceCase;
import com.sj56.hfw.data.models.account.CancelAccountRequest;
import com.sj56.hfw.data.models.account.ConflictUserInfoResult;
import com.sj56.hfw.data.models.account.LogoutDetectBean;
import com.sj56.hfw.data.models.account.LogoutDetectRequest;
import com.sj56.hfw.data.models.account.LogoutDetectResult;
import com.sj56.hfw.data.models.account.LogoutProjectBean;
import com.sj56.hfw.data.models.account.LogoutProjectResult;
import com.sj56.hfw.data.models.account.ProtocolCheckRequest;
import com.sj56.hfw.data.models.account.ProtocolCheckResult;
import com.sj56.hfw.data.models.account.UserBasicInfoResult;
import com.sj56.hfw.data.models.api.action.ActionResult;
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

public class PhoneBindConflictViewModel extends BaseViewModel<PhoneBindConflictContract.View> {

    /**
     * The lifecycle transformer goes to BaseViewModel; the Rx chains below use bindToLifecycle,
     * while logoutAll does not.
     */
    public PhoneBindConflictViewModel(LifecycleTransformer lifecycle) {
        super(lifecycle);
    }

    /**
     * 查询用户基本信息
     */
    public void getUserBasicInfoById(int id) {
        // The result reaches the view only when it is non-null; a failure produces no callback, so
        // the screen gets no signal on error.
        new UserServiceCase().getUserBasicInfoById(id)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<UserBasicInfoResult>() {
                    @Override
                    public void onSuccess(UserBasicInfoResult basicinfo) {
                        if (basicinfo != null) {
                            mView.getBasicUserInfoSuccess(basicinfo);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * 发送验证码
     */
    public void sendConflictCode(String tel) {
        new UserServiceCase().sendConflictingCode(tel)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>(){

                    @Override
                    public void onSuccess(ActionResult data) {
                        // Fires without looking at the contents of the ActionResult.
                        mView.sendCodeSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }


    /**
     * 验证短信验证码
     */
    public void verifyConflictCode(String tel,String code) {
        new UserServiceCase().verifyConflictingCode(tel,code)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ConflictUserInfoResult>(){

                    @Override
                    public void onSuccess(ConflictUserInfoResult data) {
                        // Both the wrapper and its payload must be non-null before the view is
                        // told; otherwise the call ends with no callback.
                        if (data!=null&&data.getData()!=null) {
                            mView.verifyCodeSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * 注销账号
     */
    public void cancelConflictAccount (CancelAccountRequest accountRequest) {
        new UserServiceCase().cancelConflictingAccount(accountRequest)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ActionResult>(){

                    @Override
                    public void onSuccess(ActionResult data) {
                        // Reported without looking at the returned ActionResult.
                        mView.cancelCountSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * 查询最新注销协议
     */
    public void checkUserHasNewProtocol() {
        ProtocolCheckRequest accountRequest = new ProtocolCheckRequest();
        // The protocol type and project are fixed values, so the caller supplies nothing.
        accountRequest.setProtocolType("CANCEL_PROTOCOL");
        accountRequest.setUsingProject("HRP");

        new AccountServiceCase().checkUserHasNewProtocol(accountRequest)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<ProtocolCheckResult>() {

                    @Override
                    public void onSuccess(ProtocolCheckResult data) {
                        // Passes the payload on unchecked, whereas verifyConflictCode filters out
                        // nulls.
                        mView.getProtocolSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The only Rx method here that forwards its error to the view.
                        mView.loadFailure(e);
                    }
                });
    }

    /**
     * 检测可能冲突的所有应用
     */
    public void logoutDetect(int userId) {
        LogoutDetectRequest detectRequest = new LogoutDetectRequest();
        // The version is fixed, so only the user id differs between calls.
        detectRequest.setVersion("v1");
        detectRequest.setUserId(userId);
        new AccountServiceCase().fetchCancelledDetectionList(detectRequest)
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscriber<LogoutDetectResult>(){

                    @Override
                    public void onSuccess(LogoutDetectResult data) {
                        mView.checkLogoutSuccess(data.getData());
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * 逐个注销账号
     */
    public void logoutAll(LogoutDetectBean detectBean) {
        // enqueue is already asynchronous, so both callbacks below run on OkHttp's background
        // threads, not the main thread. mView is checked each time because the view may have been
        // detached by then.
        new Thread(() ->
                OkhttpUtils.logoutCall(detectBean).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Concatenating with an empty string turns a null message into the text
                        // "null", so the log call never receives null.
                        Log.e("测试--error",e.getMessage()+"");
                        if(mView != null){
                            mView.logoutCallFail(e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // body().toString() logs the body object, not its text, which leaves the
                        // body unread for the string() call further down.
                        Log.e("测试==",response.body().toString());
                        // A 404 becomes a refused result sent through logoutCallSuccess, so the
                        // view sees a project that does not allow logout rather than an error.
                        if(response.code()==404){
                            LogoutProjectBean data = new LogoutProjectBean();
                            data.setAllowed(false);
                            data.setDetectionComment("检测请求失败");
                            if(mView != null){
                                mView.logoutCallSuccess(data);
                            }
                        }else if (response.code()==200){
                            Gson gson = new Gson();

                            // Round-trips through JSONObject before Gson; if the body is not valid
                            // JSON, toJsonObjectResult returns null and data stays null.
                            JSONObject json = toJsonObjectResult(response.body().string());
                            LogoutProjectResult data = json == null ? null : gson.fromJson(json.toString(), new TypeToken<LogoutProjectResult>() {}.getType());
                            // An HTTP 200 with an unreadable body or a non-200 business code is
                            // reported as the same refusal as a 404.
                            if(data != null && data.getCode()==200){
                                if(mView != null){
                                    mView.logoutCallSuccess(data.getData());
                                }
                            }else {
                                LogoutProjectBean cdata = new LogoutProjectBean();
                                cdata.setAllowed(false);
                                cdata.setDetectionComment("检测请求失败");
                                if(mView != null){
                                    mView.logoutCallSuccess(cdata);
                                }
                            }
                        }else{
                            // Any other status goes to logoutCallFail as code plus reason: status
                            // 500 with message "Internal Server Error" gives "500 Internal Server
                            // Error".
                            if(mView != null){
                                mView.logoutCallFail(response.code()+" "+response.message());
                            }
                        }
                    }
                })).start();
    }

    /**
     * Prints the exception and returns null instead of throwing when the text is not a JSON
     * object; logoutAll treats that null as a refused result.
     */
    public JSONObject toJsonObjectResult(String result) {
        try {
            JSONObject object = new JSONObject(result);
            return object;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
