/*
 * Routes taps from the profile screen's bound views to other screens through the fragment's
 * gotoActivity or jump. Each click first clears the fragment's isFirstVisible flag, and most
 * targets are guarded by Utils.isNotFastClick so rapid repeat taps are dropped. The view model is
 * read from the fragment once, at construction.
 */
package com.sj56.hfw.presentation.main.user;

import android.os.Bundle;
import android.view.View;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.company_detail.CompanyDetailActivity;
import com.sj56.hfw.presentation.main.home.resume.delivery_record.DeliveryRecordActivity;
import com.sj56.hfw.presentation.main.user.protocol.AboutActivity;
import com.sj56.hfw.presentation.main.user.protocol.UserRightsProtectActivity;
import com.sj56.hfw.presentation.user.SetOtherActivity;
import com.sj56.hfw.presentation.user.setself.UserProfileActivity;
import com.sj56.hfw.utils.SharePrefrence;
import com.sj56.hfw.utils.Utils;
import com.sj56.hfw.ykf.MoorWebCenter;

/**
 * 类描述: 个人中心
 */
public class NewUserPresenter<T extends NewUserFragment> implements NewUserContract.Presenter {
    private final T mFragment;
    private final NewUserViewModel mViewModel;

    SharePrefrence sp = new SharePrefrence();

    /**
     * Reads mViewModel from the fragment here, so the fragment must create its view model before
     * building this presenter.
     */
    NewUserPresenter(T mFragment) {
        this.mFragment = mFragment;
        mViewModel = mFragment.mViewModel;
    }

    @Override
    public void onClick(View view) {
        // Any tap marks the fragment as already visited, even a tap on an id that is not handled.
        mFragment.isFirstVisible = false;
        switch (view.getId()) {
            // Opens the detail screen with a fixed report link passed under the "link" key.
            case R.id.ll_temp://test
                if (Utils.isNotFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("link", "http://reports.example/webroot/decision/view/report?viewlet=test%252FWorkBook1.cpt&ref_t=design&ref_c=ef22d353-c80c-429e-bef4-c71c319b8202");
                    mFragment.gotoActivity(CompanyDetailActivity.class, bundle);
                }
                break;
            // The customer-service and delivery-record entries do not use the fast-click guard.
            case R.id.ll_ykf:
                mFragment.gotoActivity(MoorWebCenter.class);
                break;
            case R.id.name_detal:
                if (Utils.isNotFastClick()) {
                    mFragment.gotoActivity(UserProfileActivity.class);
                }
                break;
            case R.id.ll_delivery_record://投递记录
                mFragment.gotoActivity(DeliveryRecordActivity.class);
                break;
            case R.id.ll_about: //关于我们
                if (Utils.isNotFastClick()) {
                    mFragment.gotoActivity(AboutActivity.class);
                }
                break;
            case R.id.ll_user_rights_protect: //权益保障
                if (Utils.isNotFastClick()) {
                    mFragment.gotoActivity(UserRightsProtectActivity.class);
                }
                break;
            // The bank card entry goes through the fragment's jump("bank") rather than
            // gotoActivity.
            case R.id.ll_bank_card: // 我的银行卡
                if (Utils.isNotFastClick()) {
                    mFragment.jump("bank");
                }
                break;
            case R.id.ll_setting: // 设置
                if (Utils.isNotFastClick()) {
                    mFragment.gotoActivity(SetOtherActivity.class);
                }
                break;
            default:
                break;
        }
    }
}
