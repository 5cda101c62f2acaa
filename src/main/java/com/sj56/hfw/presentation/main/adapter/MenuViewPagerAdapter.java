/*
 * Pages a ViewPager through menu RecyclerViews built by the caller. Each position maps to the view
 * at that index, which is added to the container when instantiated and removed when destroyed. The
 * view itself serves as the page key, so isViewFromObject is a plain identity check.
 */
package com.sj56.hfw.presentation.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * 首页菜单分页：每页是一个已建好的菜单 RecyclerView
 */
public class MenuViewPagerAdapter extends PagerAdapter {
    private final ArrayList<RecyclerView> pageViews;

    public MenuViewPagerAdapter(ArrayList<RecyclerView> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        // A null list is treated as no pages.
        return pageViews == null ? 0 : pageViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same RecyclerView instance comes back each time a position is shown, so it must have
        // no parent when added; destroyItem removes it for that reason.
        RecyclerView page = pageViews.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
