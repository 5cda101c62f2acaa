/*
 * Resolves a phone-number conflict by letting the user verify and then cancel the other account
 * that holds the number. The current account's details come from SharePrefrence. Tapping verify
 * sends a code to the conflicting number, and once the dialog's code is verified three requests
 * follow: the protocol check, the other account's basic info and the pre-cancellation detection.
 * Detected projects are then checked one at a time through chained logoutAll calls, tracked by
 * position and isFail. Confirming opens an agreement dialog whose request carries the phone,
 * stored code and protocol id; success returns to login.
 */
package com.sj56.hfw.presentation.user.updateTelephone;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.account.CancelAccountRequest;
import com.sj56.hfw.data.models.account.ConflictUserInfoBean;
import com.sj56.hfw.data.models.account.LogoutDetectBean;
import com.sj56.hfw.data.models.account.LogoutProjectBean;
import com.sj56.hfw.data.models.account.ProtocolCheckBean;
import com.sj56.hfw.data.models.account.UserBasicInfoResult;
import com.sj56.hfw.databinding.ActivityPhoneBindConflictBinding;
import com.sj56.hfw.presentation.WebViewLoginPolicyActivity;
import com.sj56.hfw.presentation.auth.login.new_login.LoginActivity;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.user.account.adapter.CheckProjectListAdapter;
import com.sj56.hfw.utils.DialogUtils;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PhoneBindConflictActivity extends BaseVMActivity<PhoneBindConflictViewModel, ActivityPhoneBindConflictBinding> implements PhoneBindConflictContract.View {
    /**
     * Set by verifyCodeSuccess; the confirm button refuses to continue until it is true.
     */
    private boolean isVerify = false;
    /**
     * Number already bound to the other account. It is read from the intent, shown masked, and
     * reused for sending, verifying and cancelling.
     */
    String conflictPhone;
    SharePrefrence sp;
    /**
     * Code typed in the verify dialog, kept so it can be sent again as authCode in the
     * cancellation request.
     */
    private String conflictCode;
    /**
     * Stays null unless the protocol check returns an id; in that case the cancellation request
     * carries null.
     */
    private Integer protocolId;
    /**
     * Detection results, replaced on each checkLogoutSuccess and walked in order by
     * logoutCallSuccess.
     */
    List<LogoutDetectBean> mList = new ArrayList<>();
    /**
     * Index of the project whose logoutAll call is in flight. It also indexes projectList for that
     * project's name.
     */
    int position = 0;
    /**
     * Per-project results in the same order as mList, shown by initRv.
     */
    ArrayList<LogoutProjectBean> mProjectResultList = new ArrayList<>();
    ArrayList<String> projectList = new ArrayList<>();
    /**
     * Set when any project is not allowed or its call fails. Nothing here clears it, so once set,
     * confirm stays blocked on this screen.
     */
    boolean isFail = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_bind_conflict;
    }

    @Override
    protected void initView() {
        mViewModel = new PhoneBindConflictViewModel(bindToLifecycle());
        mViewModel.attach(this);
        sp = new SharePrefrence();

        conflictPhone = getIntent().getStringExtra("conflict_tel");
        StringBuffer sb = new StringBuffer();
        // Masks the middle four characters, so "12345678901" becomes "123****8901". A number with
        // 7 or fewer characters, or no number, leaves the masked part empty.
        if (!TextUtils.isEmpty(conflictPhone) && conflictPhone.length() > 7) {
            sb.append(conflictPhone.substring(0, 3));
            sb.append("****");
            sb.append(conflictPhone.substring(7));
        }
        mBinding.tvConflictAccount.setText("手机号 " + sb.toString() + " 无法绑定在当前账号，已经绑定在另一账号上。冲突账号可能是您之前注册的。");

        //加载流程账号数据
        if (!TextUtils.isEmpty(sp.getUserName())) {
            mBinding.tvName.setText(sp.getUserName() + "");
        } else {
            mBinding.tvName.setText(getString(R.string.not_real_name_auth));
        }

        if (null != sp.getUserId()) {
            mBinding.tvId.setText("ID: " + sp.getUserId());
        } else {
            mBinding.tvId.setText("ID: ");
        }

        Glide.with(this).load(sp.readString("head_url"))
                .into(mBinding.ivHead);

        // Keeps only the first four characters of the stored registration time, followed by the
        // year suffix. A stored value with four or fewer characters leaves the label's layout text
        // unchanged.
        if (sp.readString("reg_time") != null) {
            if (sp.readString("reg_time").length() > 4) {
                mBinding.tvRegisterTime.setText("注册时间: " + sp.readString("reg_time").substring(0, 4) + "年");
            }
        } else {
            mBinding.tvRegisterTime.setText("注册时间: ");
        }

        mBinding.leftImgIv.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //点击验证按钮
        mBinding.tvVerify.setOnClickListener(v -> {
            // On success the view model calls sendCodeSuccess, which opens the code dialog.
            mViewModel.sendConflictCode(conflictPhone);
        });

        //点击确认按钮
        mBinding.tvEnsure.setOnClickListener(v -> {
            // Confirming needs a verified conflict account and no project that refused
            // cancellation or whose check failed.
            if (!isVerify) {
                ToastUtil.toasts("请先验证账号");
                return;
            }

            if (isFail) {
                ToastUtil.toasts("请先处理不予注销情况");
                return;
            }

            showLogoutTipsDialog();
        });
    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    public void loadFailure(Throwable ex) {

    }

    @Override
    public void sendCodeSuccess() {
        showVerifyCodeDialog();
    }

    /**
     * 冲突账号安全手机号验证
     */
    @Override
    public void verifyCodeSuccess(ConflictUserInfoBean no) {
        // Marked verified before the follow-up requests return, so confirm passes this check from
        // here on.
        isVerify = true;

        // Its result arrives in getProtocolSuccess and supplies protocolId for the cancellation
        // request.
        mViewModel.checkUserHasNewProtocol();

        //加载账号数据
        if (null != no.getUserId()) {
            // Starts the chain checkLogoutSuccess, then logoutAll per project. Without a returned
            // id, both account requests are skipped, isFail stays false and no project list is
            // shown.
            mViewModel.logoutDetect(no.getUserId()); //注销前条件检测
            mViewModel.getUserBasicInfoById(no.getUserId());
            mBinding.tvIdConflict.setText("ID: " + no.getUserId());
        } else {
            mBinding.tvIdConflict.setText("ID: ");
        }

        if (!TextUtils.isEmpty(no.getCreateTime())) {
            // Same four-character year truncation as for the current account.
            if (no.getCreateTime().length() > 4) {
                mBinding.tvRegisterTimeConflict.setText("注册时间: " + no.getCreateTime().substring(0, 4) + "年");
            }
        } else {
            mBinding.tvRegisterTimeConflict.setText("注册时间: ");
        }

        mBinding.tvUnVerify.setText("已验证");
        mBinding.tvVerify.setVisibility(View.GONE);

    }


    /**
     * 修改手机号成功
     */
    @Override
    public void cancelCountSuccess() {
        ToastUtil.toasts("修改成功，请用新的手机号重新登录");

        SharePrefrence sharePrefrence = new SharePrefrence();
        sharePrefrence.isFirstLogin(false);
        // With FLAG_ACTIVITY_CLEAR_TOP, a LoginActivity already in the task is brought forward and
        // the activities above it are closed; this screen also finishes.
        Intent intentLoginOut = new Intent(PhoneBindConflictActivity.this, com.sj56.hfw.presentation.auth.login.new_login.LoginActivity.class);
        intentLoginOut.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentLoginOut);

        finish();
    }

    /**
     * 获取用户最新协议结果
     */
    @Override
    public void getProtocolSuccess(ProtocolCheckBean bean) {
        if (bean != null && null != bean.getProtocolId()) {
            protocolId = bean.getProtocolId();
        }
    }


    /**
     * 注销前条件检测成功
     */
    @Override
    public void checkLogoutSuccess(List<LogoutDetectBean> mList) {
        //注销项目数据
        this.mList = mList;

        // Project remarks are collected in mList order, so projectList.get(position) names the
        // matching result.
        projectList = new ArrayList<>();
        projectList.clear();
        for (int i = 0; i < this.mList.size(); i++) {
            projectList.add(this.mList.get(i).getProjectRemark());
        }

        // Earlier results are dropped before a new run. With an empty list no call is made and
        // initRv never runs.
        mProjectResultList.clear();
        if (this.mList.size() > 0) {
            position = 0;
            // Only the first project is requested here. Each later one is started from
            // logoutCallSuccess, so the calls run one at a time.
            mViewModel.logoutAll(this.mList.get(position));
        }
    }

    /**
     * 注销项目成功
     */
    @Override
    public void logoutCallSuccess(LogoutProjectBean data) {
        // One disallowed project marks the whole check as failed.
        if (!data.isAllowed()) {
            isFail = true;
        }

        // position still points at the project just answered, so its remark becomes this result's
        // name.
        data.setProjectName(projectList.get(position));

        mProjectResultList.add(data);

        // position advances before the next step is chosen. With 3 projects, the third reply moves
        // position to 3, which equals the size, so the list is shown.
        position++;

        if (position < mList.size()) {
            mViewModel.logoutAll(mList.get(position));
        } else if (position == mList.size()) {
            // initRv touches views, so it is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initRv();
                }
            });
        }
    }

    /**
     * 注销项目失败
     */
    @Override
    public void logoutCallFail(String message) {
        // A failed call ends the chain: position does not advance, no further project is requested
        // and initRv is not called.
        isFail = true;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.toasts(message);
            }
        });

    }

    private void initRv() {
        //展示所有的项目检测信息,供用户查看
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerview.setLayoutManager(manager);
        // The adapter is set only when at least one result exists.
        if (null != mProjectResultList && mProjectResultList.size() > 0) {
            CheckProjectListAdapter adapter = new CheckProjectListAdapter(PhoneBindConflictActivity.this, mProjectResultList);
            mBinding.recyclerview.setAdapter(adapter);
        }
    }

    /**
     * 获取用户基本信息
     */
    @Override
    public void getBasicUserInfoSuccess(UserBasicInfoResult result) {
        // The name falls back to the not-real-name-auth string. The avatar is left unchanged when
        // no icon URL is given.
        if (null != result.getData()) {
            if (!TextUtils.isEmpty(result.getData().getUserIcon())) {
                Glide.with(this).load(result.getData().getUserIcon())
                        .into(mBinding.ivHeadConflict);
            }
            if (!TextUtils.isEmpty(result.getData().getUserName())) {
                mBinding.tvNameConflict.setText(result.getData().getUserName());
            } else {
                mBinding.tvNameConflict.setText(getString(R.string.not_real_name_auth));
            }
        }
    }

    /**
     * 弹窗输入验证码
     */
    private void showVerifyCodeDialog() {
        DialogUtils.showDialog(this, R.layout.dialog_input_verify_code, (view) -> {
            TextView tv_ensure = view.findViewById(R.id.tv_ensure);
            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            EditText et_code = view.findViewById(R.id.et_code);

            tv_ensure.setOnClickListener(v -> {
                // The code is trimmed. Empty input only shows a toast and keeps the dialog open;
                // otherwise the dialog closes right after submitting, before the result arrives.
                if (!TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    conflictCode = et_code.getText().toString().trim();
                    mViewModel.verifyConflictCode(conflictPhone, et_code.getText().toString().trim());
                    DialogUtils.dismissDialog();

                } else {
                    ToastUtil.toasts(getString(R.string.input_verify_code));
                }
            });

            tv_cancel.setOnClickListener(v -> {
                DialogUtils.dismissDialog();
            });

        });
    }

    /**
     * 弹窗 确认协议 注销手机号
     */
    private void showLogoutTipsDialog() {
        DialogUtils.showDialog(this, R.layout.dialog_logout_protocol_tips, (view) -> {
            TextView tv_ensure = view.findViewById(R.id.tv_ensure);
            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            TextView tv_user_agreement = view.findViewById(R.id.tv_user_agreement);
            CheckBox cb_agree = view.findViewById(R.id.cb_agree);

            tv_user_agreement.setOnClickListener(v -> {
                // The tap on the agreement link is ignored when Utils.isNotFastClick() returns
                // false.
                if (!Utils.isNotFastClick()) return;
                Intent intent = new Intent(PhoneBindConflictActivity.this, WebViewLoginPolicyActivity.class);
                intent.putExtra("link", "https://agreements.example/html/index.html#cancellationagreement");
                intent.putExtra("type", "1");
                startActivity(intent);
            });
            tv_ensure.setOnClickListener(v -> {
                //请求接口 注销冲突或绑定的手机账号
                if (cb_agree.isChecked()) {
                    CancelAccountRequest request = new CancelAccountRequest();
                    request.setVersion("v1");
                    request.setUserPhone(conflictPhone);
                    request.setAuthCode(conflictCode);
                    request.setProtocolId(protocolId);

                    mViewModel.cancelConflictAccount(request);
                } else {
                    ToastUtil.toasts("请先勾选同意协议");
                }
            });
            tv_cancel.setOnClickListener(v -> {
                DialogUtils.dismissDialog();
            });

        });
    }

}
