/*
 * RecyclerView that wraps the caller's adapter in WrapAdapter. The wrapper puts a RefreshHeader at
 * position 0, then any added header views, then the caller's items, then a load-more footer while
 * loading more is enabled. onTouchEvent grows the refresh header while the list is at its top and,
 * on release, asks the header whether to start refreshing. onScrollStateChanged calls onLoadMore
 * when scrolling stops with the last row visible. The caller ends each operation with
 * refreshComplete or loadMoreComplete, which reset the header and the isLoadingData flag that
 * blocks repeated load-more calls.
 */
package com.sj56.hfw.vendor.customrefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新、上拉加载的RecyclerView：顶部下拉超过刷新头高度后松手触发刷新，
 * 滑到底部时显示加载更多的尾部并触发加载；可加多个头部视图
 */
public class XRecyclerView extends RecyclerView {

    /**
     * Finger movement is divided by this rate, so dragging 90px grows the header by 30px.
     */
    private static final float DRAG_RATE = 3f;
    /**
     * Negative view types mark the wrapper's own rows. The inner adapter must not use -5001, -5002
     * or -6000 plus a header number, or its rows would be built as wrapper rows.
     */
    private static final int TYPE_REFRESH_HEADER = -5001;
    private static final int TYPE_FOOTER = -5002;
    /**
     * The header at wrapper position i gets type -6000 + i, so the first added header, at position
     * 1, is -5999.
     */
    private static final int TYPE_HEADER_BASE = -6000;

    /**
     * The header's visible height lives in its layout params and starts at 0, so it takes no space
     * until pulled.
     */
    private final RefreshHeader mRefreshHeader;
    private final List<View> mHeaderViews = new ArrayList<>();
    private View mFootView;
    private CustomMoreFooter mMoreFooter;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Set when onLoadMore is called and cleared only by loadMoreComplete. While set, no further
     * load-more calls happen.
     */
    private boolean isLoadingData;
    /**
     * -1 means no drag anchor; every event that is neither DOWN nor MOVE resets it.
     */
    private float mLastY = -1;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeader = new RefreshHeader(context);
        // mMoreFooter receives the state changes and mFootView is the view placed in the footer
        // row. setLoadingMoreFooter points both at the same footer.
        mMoreFooter = new CustomMoreFooter(context);
        mFootView = mMoreFooter;
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // Disabling resets the footer's text and, through notifyWrapper, removes the footer row
        // from the item count.
        if (!enabled) {
            mMoreFooter.setState(CustomMoreFooter.STATE_COMPLETE);
        }
        notifyWrapper();
    }

    /**
     * 刷新进度样式；这里只有系统圆形进度条一种
     */
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * 加载更多进度样式；这里只有系统圆形进度条一种
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        // The arrow shows only in the normal and release-to-refresh states.
        mRefreshHeader.arrow.setImageResource(resId);
    }

    public void setLoadingMoreFooter(CustomMoreFooter footer) {
        // The new footer receives state changes from now on; it does not take over the old
        // footer's current state.
        mMoreFooter = footer;
        mFootView = footer;
        notifyWrapper();
    }

    public void addHeaderView(View view) {
        // Each added header moves every inner item down one wrapper position.
        mHeaderViews.add(view);
        notifyWrapper();
    }

    /**
     * Must follow each onRefresh. Until it is called, the header stays refreshing, which blocks
     * both further pulls and load-more.
     */
    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
    }

    public void loadMoreComplete() {
        // Clearing the flag allows the next onLoadMore.
        isLoadingData = false;
        mMoreFooter.setState(CustomMoreFooter.STATE_COMPLETE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The caller's adapter is always wrapped, and each call builds a new wrapper that
        // registers an observer on the given adapter.
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    private void notifyWrapper() {
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more runs only when scrolling has stopped, a listener is set, no load is pending,
        // loading more is enabled and no refresh is running.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || !loadingMoreEnabled
                || mRefreshHeader.state == RefreshHeader.STATE_REFRESHING) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        if (!(lm instanceof LinearLayoutManager) || mWrapAdapter == null) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        // Fires when the last wrapper row is visible. With the refresh header, no extra headers,
        // 10 items and the footer, there are 12 rows, so position 11 triggers it. An empty inner
        // list never triggers a load.
        if (lastVisible >= mWrapAdapter.getItemCount() - 1 && mWrapAdapter.inner.getItemCount() > 0) {
            // The flag is set before calling the listener, so a scroll stop during the callback
            // cannot trigger a second load.
            isLoadingData = true;
            mMoreFooter.setState(CustomMoreFooter.STATE_LOADING);
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If no DOWN reached this view, the first event seen becomes the anchor, so the first
        // delta is 0.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header is pulled only while the list is at its top, pull refresh is on, a
                // listener exists and no refresh is running.
                if (isOnTop() && pullRefreshEnabled && mLoadingListener != null
                        && mRefreshHeader.state != RefreshHeader.STATE_REFRESHING) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        // Returning false without calling super keeps the list from scrolling
                        // while the header changes height.
                        return false;
                    }
                }
                break;
            default:
                // UP, CANCEL and pointer events all end the drag here.
                mLastY = -1;
                // Thanks to short-circuiting, releaseAction, which also animates the header, runs
                // only when the list is at its top with refresh enabled and a listener set.
                if (isOnTop() && pullRefreshEnabled && mLoadingListener != null && mRefreshHeader.releaseAction()) {
                    mLoadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnTop() {
        // The header has a parent only while row 0 is laid out in the list, and that stands for
        // being at the top.
        return mRefreshHeader.getParent() != null;
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        @SuppressWarnings("rawtypes")
        final Adapter inner;

        WrapAdapter(Adapter<?> inner) {
            this.inner = inner;
            // Any change in the inner adapter becomes a full refresh of the wrapper. Inner
            // positions are offset by the header rows, so range notices would need shifting, and
            // item change animations are lost.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        private int headersCount() {
            // The refresh header row is always counted, even when pull refresh is disabled.
            return 1 + mHeaderViews.size();
        }

        @Override
        public int getItemCount() {
            // With 2 added headers, 5 items and the footer enabled, the count is 3 + 5 + 1 = 9.
            return headersCount() + inner.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < headersCount()) {
                return TYPE_HEADER_BASE + position;
            }
            // Converts the wrapper position to the inner adapter's position.
            int p = position - headersCount();
            if (p < inner.getItemCount()) {
                return inner.getItemViewType(p);
            }
            return TYPE_FOOTER;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleHolder(mRefreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleHolder(mFootView);
            }
            // Maps a header type back to a list index: -5999 becomes index 0.
            if (viewType > TYPE_HEADER_BASE && viewType <= TYPE_HEADER_BASE + mHeaderViews.size()) {
                return new SimpleHolder(mHeaderViews.get(viewType - TYPE_HEADER_BASE - 1));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header and footer rows have nothing to bind. Inner rows are shifted, so wrapper
            // position 4 with 3 header rows binds inner position 1.
            if (!(holder instanceof SimpleHolder)) {
                inner.onBindViewHolder(holder, position - headersCount());
            }
        }
    }

    /**
     * Holder for the wrapper's own single-instance rows: the refresh header, added headers and the
     * footer.
     */
    private static class SimpleHolder extends ViewHolder {
        SimpleHolder(View view) {
            super(detach(view));
        }

        private static View detach(View view) {
            // These rows reuse one view each, so a new holder must detach the view from its
            // previous parent before RecyclerView can add it again.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Replaces other layout params with full-width RecyclerView params and keeps the old
            // height, or uses wrap content when there were no params. The RefreshHeader already
            // has RecyclerView params with height 0, so its params are kept.
            if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height));
            }
            return view;
        }
    }

    /**
     * 下拉刷新头：高度随手指变化，超过内容高度后松手进入刷新
     */
    private static class RefreshHeader extends LinearLayout {
        /**
         * States move from NORMAL to RELEASE_TO_REFRESH while dragging past the threshold, to
         * REFRESHING on release, to DONE on refreshComplete, and back to NORMAL after 200ms.
         */
        static final int STATE_NORMAL = 0;
        static final int STATE_RELEASE_TO_REFRESH = 1;
        static final int STATE_REFRESHING = 2;
        static final int STATE_DONE = 3;

        final ImageView arrow;
        private final ProgressBar progressBar;
        private final TextView status;
        /**
         * The pull threshold, and the height held while refreshing, is 60dp, which is 180px at
         * density 3.
         */
        private final int mMeasuredHeight;
        int state = STATE_NORMAL;

        RefreshHeader(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setOrientation(HORIZONTAL);
            mMeasuredHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                    getResources().getDisplayMetrics());
            arrow = new ImageView(context);
            addView(arrow);
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            progressBar.setVisibility(GONE);
            addView(progressBar);
            status = new TextView(context);
            status.setTextColor(Color.parseColor("#999999"));
            status.setPadding(mMeasuredHeight / 6, 0, 0, 0);
            addView(status);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            setState(STATE_NORMAL);
        }

        void setState(int newState) {
            state = newState;
            arrow.setVisibility(newState == STATE_REFRESHING || newState == STATE_DONE ? GONE : VISIBLE);
            // The arrow is turned 180 degrees in the release-to-refresh state.
            arrow.setRotation(newState == STATE_RELEASE_TO_REFRESH ? 180 : 0);
            progressBar.setVisibility(newState == STATE_REFRESHING ? VISIBLE : GONE);
            switch (newState) {
                case STATE_RELEASE_TO_REFRESH:
                    status.setText("释放立即刷新");
                    break;
                case STATE_REFRESHING:
                    status.setText("正在刷新...");
                    break;
                case STATE_DONE:
                    status.setText("刷新完成");
                    break;
                default:
                    status.setText("下拉刷新");
                    break;
            }
        }

        int getVisibleHeight() {
            // Reads the height from the layout params, not the measured height, so it reflects the
            // last value set even before a layout pass.
            return getLayoutParams().height;
        }

        private void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            // The clamp keeps an upward drag from producing a negative height, which layout params
            // would read as a special size constant.
            lp.height = Math.max(height, 0);
            setLayoutParams(lp);
        }

        void onMove(float delta) {
            // The header reacts only when it is already showing or the finger moves down. An
            // upward swipe with the header hidden is ignored, and the list scrolls normally.
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight((int) delta + getVisibleHeight());
                // Only the normal and release states follow the height; refreshing and done keep
                // their labels. With a 180px threshold, a height of 200 shows release-to-refresh,
                // and dragging back to 150 returns to normal.
                if (state <= STATE_RELEASE_TO_REFRESH) {
                    setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                }
            }
        }

        /**
         * 松手：超过高度时进入刷新并返回true，否则收起
         */
        boolean releaseAction() {
            boolean refreshing = false;
            // With a height of 200 over a 180 threshold and no refresh running, the header starts
            // refreshing, settles at 180 and returns true. A height of 120 collapses to 0 and
            // returns false.
            if (getVisibleHeight() > mMeasuredHeight && state < STATE_REFRESHING) {
                setState(STATE_REFRESHING);
                refreshing = true;
            }
            smoothScrollTo(state == STATE_REFRESHING ? mMeasuredHeight : 0);
            return refreshing;
        }

        void refreshComplete() {
            setState(STATE_DONE);
            // The done label shows for 200ms, then the header collapses and is set to NORMAL as
            // the collapse animation starts.
            postDelayed(() -> {
                smoothScrollTo(0);
                setState(STATE_NORMAL);
            }, 200);
        }

        private void smoothScrollTo(int destHeight) {
            // Animates from the current height over 300ms, writing each frame through
            // setVisibleHeight, which lays the header row out again.
            ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
            animator.setDuration(300);
            animator.addUpdateListener(a -> setVisibleHeight((int) a.getAnimatedValue()));
            animator.start();
        }
    }
}
