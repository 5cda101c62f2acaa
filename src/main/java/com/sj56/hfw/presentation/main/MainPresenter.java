package com.sj56.hfw.presentation.main;

import android.view.View;
import android.widget.RadioButton;

import androidx.lifecycle.MutableLiveData;

import com.sj56.hfw.R;

/**
 * 类描述: 主页底部导航
 */
public class MainPresenter<T extends MainActivity> implements MainConstract.Presenter {
    /**
     * Set each time the message tab is chosen, so the message page reloads its list and the unread
     * count.
     */
    public static final MutableLiveData<Boolean> refreshMsg = new MutableLiveData<>();
    private final T mActivity;
    private final boolean isShowCircleTab;

    /**
     * isShowCircleTab must match the pages in showsVp, or tab indexes and pages drift apart.
     */
    MainPresenter(T mActivity, boolean isShowCircleTab) {
        this.mActivity = mActivity;
        this.isShowCircleTab = isShowCircleTab;
    }

    @Override
    public void onClick(View view) {
        // The pages of the view pager follow the order of the tabs; the circle tab is a page only
        // when it is shown.
        RadioButton[] tabs = isShowCircleTab
                ? new RadioButton[]{mActivity.mBinding.homeBtn, mActivity.mBinding.talkBtn, mActivity.mBinding.msgBtn, mActivity.mBinding.userBtn}
                : new RadioButton[]{mActivity.mBinding.homeBtn, mActivity.mBinding.msgBtn, mActivity.mBinding.userBtn};
        // Every tab's colour is reset on each click. If no tab id matches, all turn gray and the
        // page stays.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i].getId() == view.getId()) {
                // false switches pages without the scroll animation.
                mActivity.mBinding.showsVp.setCurrentItem(i, false);
                tabs[i].setChecked(true);
            }
            tabs[i].setTextColor(mActivity.getResources().getColor(tabs[i].getId() == view.getId() ? R.color.home_blue : R.color.home_gray));
        }
        if (view.getId() == R.id.msg_btn) {
            // Set on every message tab click, even when it is already selected. onClick runs on
            // the main thread, as setValue requires.
            refreshMsg.setValue(true);
        }
    }
}
