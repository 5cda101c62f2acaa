/*
 * Supplies a ViewPager's pages from a list the caller owns. When a slot is null it builds the
 * main-screen tab fragment for that position and writes it back into the list, so later calls
 * reuse it. The tab layout depends on type and isShowCircleTab. In layouts where type is not "1",
 * creating the circle or message fragment also queues an action log entry. getCount follows the
 * list's size, so the list's length sets the number of pages.
 */
package com.sj56.hfw.presentation;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.gson.Gson;
import com.sj56.hfw.HfwApp;
import com.sj56.hfw.data.models.user.LogActionParamsBean;
import com.sj56.hfw.presentation.main.circle.CircleHomeFragment;
import com.sj56.hfw.presentation.main.home.NewHomeFragment;
import com.sj56.hfw.presentation.main.user.NewUserFragment;
import com.sj56.hfw.presentation.message.MessageFragment;
import com.sj56.hfw.utils.NetUtil;

import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;
    private final boolean isMain;
    private final String type;
    /**
     * Set only by the six-argument constructor; it is read when a log entry records the network
     * state.
     */
    private Context mContext;
    private Gson gson;
    /**
     * Left false by the four-argument constructor, so there a type other than "1" picks the layout
     * without the circle tab.
     */
    private boolean isShowCircleTab;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, boolean isMain, String type) {
        // With this behaviour only the visible page's fragment reaches the resumed state; the
        // other pages are held at started.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.isMain = isMain;
        this.type = type;
        gson = new Gson();
    }

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, boolean isMain, String type, Context context, boolean isShowCircleTab) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.isMain = isMain;
        this.type = type;
        this.mContext = context;
        this.isShowCircleTab = isShowCircleTab;
        gson = new Gson();
    }

    @Override
    public Fragment getItem(int position) {
        // A position past the list's end throws here; entries stored below change the caller's own
        // list.
        Fragment baseVMFragment = fragments.get(position);
        if (baseVMFragment == null) {
            if (isMain) {
                baseVMFragment = initMain(position, type);
            }
            fragments.set(position, baseVMFragment);
        }
        return baseVMFragment;
    }

    private Fragment initMain(int position, String type) {
        Fragment baseVMFragment = null;
        // Comparing from the literal side means a null type falls through to the else branch
        // instead of throwing.
        if ("1".equals(type)) {
            switch (position) {
                case 0:
                    baseVMFragment = new NewHomeFragment();
                    break;
                case 1:
                    baseVMFragment = new CircleHomeFragment();
                    break;
                case 2:
                    baseVMFragment = new MessageFragment();
                    break;
                // Any position other than 0 to 2, for example 3, gets the user fragment.
                default:
                    baseVMFragment = new NewUserFragment();
                    break;
            }
        } else {
            if (isShowCircleTab) {
                switch (position) {
                    case 0:
                        baseVMFragment = new NewHomeFragment();
                        break;
                    case 1:
                        baseVMFragment = new CircleHomeFragment();
                        // The log is sent only when this fragment is created; once it is cached in
                        // the list, later getItem calls for this slot send nothing.
                        LogActionParamsBean circle_params = new LogActionParamsBean();
                        HfwApp.asyncUploadActionLog(gson.toJson(circle_params), "circle_click", "圈子_点击", NetUtil.getNetworkState(mContext));
                        break;
                    case 2:
                        baseVMFragment = new MessageFragment();
                        LogActionParamsBean messageparams = new LogActionParamsBean();
                        HfwApp.asyncUploadActionLog(gson.toJson(messageparams), "message_click", "消息_点击", NetUtil.getNetworkState(mContext));
                        break;
                    default:
                        baseVMFragment = new NewUserFragment();
                        break;
                }
            } else {
                // Without the circle tab the pages shift: position 1 becomes messages, and
                // position 2 falls to the user fragment through default.
                switch (position) {
                    case 0:
                        baseVMFragment = new NewHomeFragment();
                        break;
                    case 1:
                        baseVMFragment = new MessageFragment();
                        LogActionParamsBean messageparams = new LogActionParamsBean();
                        HfwApp.asyncUploadActionLog(gson.toJson(messageparams), "message_click", "消息_点击", NetUtil.getNetworkState(mContext));
                        break;
                    default:
                        baseVMFragment = new NewUserFragment();
                        break;
                }
            }
        }

        return baseVMFragment;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return fragments == null ? 0 : fragments.size();
    }


}
