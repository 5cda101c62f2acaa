/*
 * Carousel that places a ViewPager under a row of dot indicators inside a RelativeLayout. setData
 * replaces the page views, wires their clicks to the Delegate, installs a new adapter over mViews,
 * rebuilds the dots and restarts auto-play. Auto-play is a Runnable that reposts itself on the
 * view's message queue. startAutoPlay first removes any pending copy, and touches, detaching and
 * setAutoPlayAble stop or restart it. The page-change listener keeps the highlighted dot in step
 * with the visible page.
 */
package com.sj56.hfw.vendor.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：左右滑动的页面加底部圆点指示器，可自动轮播，点击页面回调 Delegate
 */
public class BGABanner extends RelativeLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mPointContainer;
    /**
     * This single list backs the adapter, the dots and the click positions, and setData refills it
     * in place.
     */
    private final List<View> mViews = new ArrayList<>();
    private boolean mAutoPlayAble = true;
    private int mAutoPlayInterval = 3000;
    private Delegate mDelegate;

    /**
     * Moves one page forward and wraps from the last page to the first: with 3 pages, page 2 goes
     * to 0. It reposts itself each time, so it runs until removed, and it stops rescheduling when
     * there are fewer than two pages.
     */
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mViews.size() > 1) {
                // The move is animated even on the wrap, so the pager scrolls back across every
                // page to reach the first.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mViews.size(), true);
                postDelayed(this, mAutoPlayInterval);
            }
        }
    };

    /**
     * 点击轮播页的回调
     */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mPointContainer = new LinearLayout(context);
        mPointContainer.setOrientation(LinearLayout.HORIZONTAL);
        mPointContainer.setGravity(Gravity.CENTER);
        LayoutParams pointLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The dots sit over the bottom of the pager, 8dp above its edge.
        pointLp.addRule(ALIGN_PARENT_BOTTOM);
        pointLp.bottomMargin = dp(8);
        addView(mPointContainer, pointLp);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switchToPoint(position);
            }
        });
    }

    private int dp(int value) {
        // Converts dp to pixels, rounded to nearest. At density 2.75, 6dp becomes 16.5 + 0.5,
        // truncated to 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 设置轮播页视图
     */
    public void setData(List<View> views) {
        // Stopping first keeps a pending advance from firing while the list and adapter are being
        // swapped.
        stopAutoPlay();
        mViews.clear();
        if (views != null) {
            mViews.addAll(views);
        }
        for (int i = 0; i < mViews.size(); i++) {
            final int position = i;
            // The Delegate receives a null model and the view's index in the list as its position.
            mViews.get(i).setOnClickListener(v -> {
                if (mDelegate != null) {
                    // The delegate is read at click time, so calling setDelegate after setData
                    // still takes effect.
                    mDelegate.onBannerItemClick(BGABanner.this, v, null, position);
                }
            });
        }
        // A new adapter on each call makes the pager rebuild every page from the refilled list.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = mViews.get(position);
                // A view can have only one parent, so a page that is still attached elsewhere is
                // detached before it is added here. This lets the same views be passed to setData
                // again.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        initPoints();
        startAutoPlay();
    }

    private void initPoints() {
        mPointContainer.removeAllViews();
        // Zero or one page shows no dots.
        if (mViews.size() <= 1) {
            return;
        }
        for (int i = 0; i < mViews.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = lp.rightMargin = dp(3);
            mPointContainer.addView(point, lp);
        }
        // Highlights whichever item the pager reports as current after the adapter swap.
        switchToPoint(mViewPager.getCurrentItem());
    }

    private void switchToPoint(int position) {
        for (int i = 0; i < mPointContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // The selected dot is solid white and the others are half-transparent white. Each call
            // builds new drawables for every dot.
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            mPointContainer.getChildAt(i).setBackground(dot);
        }
    }

    public int getItemCount() {
        return mViews.size();
    }

    public ImageView getItemImageView(int position) {
        // Throws if the page at that position is not an ImageView, or if the position is out of
        // range.
        return (ImageView) mViews.get(position);
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        if (autoPlayAble) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    public void setAutoPlayInterval(int autoPlayInterval) {
        // A new interval applies from the next post; an advance already queued keeps its old
        // delay.
        mAutoPlayInterval = autoPlayInterval;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startAutoPlay() {
        // Removing first prevents two copies of the task from running, which would advance the
        // pages twice per interval.
        stopAutoPlay();
        if (mAutoPlayAble && mViews.size() > 1) {
            postDelayed(mAutoPlayTask, mAutoPlayInterval);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(mAutoPlayTask);
    }

    /**
     * 手指按住时暂停轮播
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction is not masked, so multi-touch pointer events fall to default and do not pause
        // or resume play.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoPlay();
                break;
            default:
                break;
        }
        // The event still goes to the children, so swiping and page clicks keep working.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the queued advance so nothing is posted after detach. Reattaching does not
        // restart play by itself.
        stopAutoPlay();
    }
}
