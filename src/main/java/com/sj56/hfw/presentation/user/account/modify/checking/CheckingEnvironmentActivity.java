/*
 * Shows a checking animation while a server-side check runs, then routes to a result screen. The
 * "from" extra decides the mode. Codes 1, 3 and 4 send the stored phone number for a change-phone
 * check. After a 3-second delay, checkPhoneSuccess opens the environment success or fail screen
 * and passes "from" along. Code 2 fetches a list of logout detection items and checks them one at
 * a time through the view model. Each result is collected until the last one arrives, then the
 * logout fail screen opens if any item was disallowed, otherwise the success screen. The results
 * are passed as "dataList".
 */
package com.sj56.hfw.presentation.user.account.modify.checking;

import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.account.LogoutDetectBean;
import com.sj56.hfw.data.models.account.LogoutProjectBean;
import com.sj56.hfw.databinding.ActivityCheckingEnvironmentBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.user.account.logout.CheckLogoutFailActivity;
import com.sj56.hfw.presentation.user.account.logout.CheckLogoutSuccessActivity;
import com.sj56.hfw.presentation.user.account.modify.CheckEnvironmentFailActivity;
import com.sj56.hfw.presentation.user.account.modify.CheckEnvironmentSuccessActivity;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.ToastUtil;
import com.sj56.hfw.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CheckingEnvironmentActivity extends BaseVMActivity<CheckingEnvironmentViewModel, ActivityCheckingEnvironmentBinding> implements CheckingEnvironmentContract.View {
    private int from;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_checking_environment;
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    protected void initView() {
        // The view model is created and attached before any request is issued, so its callbacks
        // always have a view to report to.
        mViewModel = new CheckingEnvironmentViewModel(bindToLifecycle());
        mViewModel.attach(this);
        Glide.with(this).load(R.drawable.gif_checking_environment).asGif().into(mBinding.ivChecking);
        mBinding.leftImgIv.setOnClickListener(view -> {
            finish();
        });
        // Codes other than 1 to 4 start no request. The screen then stays on the animation until
        // the user goes back.
        from = getIntent().getIntExtra("from", 0);
        if (from == 1||from == 3||from == 4) {
            String mPhone = new SharePrefrence().getTel();
            mViewModel.changePhoneDetect(mPhone);
        } else if (from == 2) {
            mViewModel.logoutDetect();
        }
    }

    @Override
    public void loadFailure(Throwable error) {
        // A failed phone check only shows a toast. No result screen is opened and this screen
        // stays open.
        ToastUtil.toasts(error.getMessage());
    }

    Thread thread;
    @Override
    public void checkPhoneSuccess(boolean isSuccess) {
        // The 3-second sleep runs on a separate thread so the checking animation stays visible
        // without blocking the UI. Navigation is posted back with runOnUiThread.
        thread = new Thread(() -> {
            try {
                Thread.sleep(3000);
                runOnUiThread(() -> {
                    if (isSuccess) {
                        // If Utils.isNotFastClick returns false, no result screen is opened. The
                        // finish call after the if/else still runs either way.
                        if (Utils.isNotFastClick()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("from", from);
                            gotoActivity(CheckEnvironmentSuccessActivity.class, bundle);
                        }
                    } else {
                        if (Utils.isNotFastClick()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("from", from);
                            gotoActivity(CheckEnvironmentFailActivity.class, bundle);
                        }
                    }
                    finish();
                });

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });
        thread.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Holds the detection items from the most recent checkLogoutSuccess. Index position refers
     * into this list.
     */
    List<LogoutDetectBean> mList = new ArrayList<>();
    @Override
    public void checkLogoutSuccess(List<LogoutDetectBean> mList) {
        this.mList = mList;
        // projectList collects each item's remark in the same order as mList. This lets the result
        // at index position be labelled with the matching name.
        projectList = new ArrayList<>();
        projectList.clear();
        for (int i = 0; i < this.mList.size(); i++) {
            projectList.add(this.mList.get(i).getProjectRemark());
        }
        mProjectResultList.clear();
        // An empty list sends no request and goes straight to the success screen.
        if (this.mList.size() > 0) {
            // 循环调用接口
            position = 0;
            // Only the first item is requested here. Each later one is requested from
            // logoutCallSuccess, so only one request is in flight at a time.
            mViewModel.logoutAll(this.mList.get(position));
        } else {
            Intent intent = new Intent(CheckingEnvironmentActivity.this, CheckLogoutSuccessActivity.class);
            intent.putExtra("dataList", mProjectResultList);
            startActivity(intent);
            finish();
        }
    }
    /**
     * Index of the item whose response is awaited. It advances once per logoutCallSuccess.
     */
    int position = 0;
    ArrayList<LogoutProjectBean> mProjectResultList = new ArrayList<>();
    ArrayList<String> projectList = new ArrayList<>();
    /**
     * Once set to true by a disallowed item, this flag is never reset anywhere in this class.
     */
    boolean isFail = false;
    @Override
    public void logoutCallSuccess(LogoutProjectBean data) {
        // This callback arrives on the network callback thread, not the main thread. Example: with
        // three items where the second is disallowed, isFail becomes true and all three results
        // are still collected.
        if (!data.isAllowed()) {
            isFail = true;
        }
        // The displayed name always comes from projectList and overwrites any name in the
        // response.
        data.setProjectName(projectList.get(position));
        mProjectResultList.add(data);

        position++;
        if (position < mList.size()) {
            mViewModel.logoutAll(mList.get(position));
        } else if (position == mList.size()) {
            new Thread(() -> {
                try {
                    Thread.sleep(3000);
                    runOnUiThread(() -> {
                        if (isFail) {
                            Intent intent = new Intent(CheckingEnvironmentActivity.this, CheckLogoutFailActivity.class);
                            intent.putExtra("dataList", mProjectResultList);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(CheckingEnvironmentActivity.this, CheckLogoutSuccessActivity.class);
                            intent.putExtra("dataList", mProjectResultList);
                            startActivity(intent);
                        }
                        finish();
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    @Override
    public void logoutCallFail(String msg) {
        // This callback also comes from the network thread, so the toast is posted to the UI
        // thread. After a failure, position is not advanced, so no further item is requested and
        // no result screen opens.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.toasts(msg);
            }
        });
    }
}
