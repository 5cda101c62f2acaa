/*
 * A pull-to-refresh list built from a SwipeRefreshLayout wrapped around a RecyclerView it creates
 * itself. A private WrapAdapter lays out the rows as an optional header, the caller's adapter
 * items, an optional foot view and a status row, and it shifts positions so item clicks report
 * indices without the header. A downward scroll that brings the last row into view sets
 * isLoadingMore, updates the status text and calls onLoadMore; the caller ends the load with
 * stopLoadMore or stopRefreshOrLoad. Any change to the header, foot, status flags or inner data
 * rebuilds the whole list with notifyDataSetChanged.
 */
package com.sj56.hfw.widget.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新、上拉加载的列表：可加一个头部视图和一个尾部视图，列表滑到底时自动加载更多。
 * 点击回调的位置不含头部。
 */
public class LFRecyclerView extends SwipeRefreshLayout {

    /**
     * These negative view types mark the fixed rows, so the inner adapter's own view types must
     * not use these values.
     */
    private static final int TYPE_HEADER = -1001;
    private static final int TYPE_FOOT_VIEW = -1002;
    private static final int TYPE_LOAD_MORE = -1003;

    private final RecyclerView recyclerView;
    /**
     * This status row is a single view instance that is shown as the list's last row.
     */
    private final TextView loadMoreView;
    private WrapAdapter wrapAdapter;
    private View headerView;
    private View footView;
    private boolean loadMoreEnable = true;
    private boolean isLoadingMore;
    /**
     * Together with loadMoreEnable, this decides whether the status row is in the list (see
     * showLoadMoreView).
     */
    private boolean noData;
    private LFRecyclerViewListener listener;
    private OnItemClickListener itemClickListener;

    public interface LFRecyclerViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public LFRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public LFRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        loadMoreView = new TextView(context);
        loadMoreView.setGravity(Gravity.CENTER);
        loadMoreView.setTextColor(Color.parseColor("#999999"));
        loadMoreView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        loadMoreView.setPadding(0, padding, 0, padding);
        loadMoreView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // When no listener is set, the spinner is stopped at once so a pull cannot leave it
        // spinning.
        super.setOnRefreshListener(() -> {
            if (listener != null) {
                listener.onRefresh();
            } else {
                setRefreshing(false);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Only downward scrolling (dy > 0) can trigger a load, so a layout pass or an
                // upward scroll never does.
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        // Each call makes a new wrapper around the given adapter, and the header and foot set
        // earlier are kept.
        wrapAdapter = new WrapAdapter(adapter);
        recyclerView.setAdapter(wrapAdapter);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    public void setLFRecyclerViewListener(LFRecyclerViewListener listener) {
        this.listener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 是否可以下拉刷新
     */
    public void setRefresh(boolean refresh) {
        // Disabling the SwipeRefreshLayout turns off the pull gesture only; the list still
        // scrolls.
        setEnabled(refresh);
    }

    /**
     * 是否可以上拉加载
     */
    public void setLoadMore(boolean loadMore) {
        loadMoreEnable = loadMore;
        updateLoadMoreView();
    }

    /**
     * 没有更多数据时在底部提示
     */
    public void setNoData(boolean noData) {
        this.noData = noData;
        updateLoadMoreView();
    }

    public void setHeaderView(View view) {
        headerView = view;
        notifyWrapper();
    }

    /**
     * 列表最后的视图，传null移除
     */
    public void setFootView(View view) {
        footView = view;
        notifyWrapper();
    }

    public void stopRefresh(boolean isSuccess) {
        // Only the refresh spinner is stopped here.
        setRefreshing(false);
    }

    public void stopLoadMore() {
        // Clearing the flag is what allows the next scroll to the bottom to call onLoadMore again;
        // until then checkLoadMore returns early.
        isLoadingMore = false;
        updateLoadMoreView();
    }

    public void stopRefreshOrLoad(boolean isSuccess) {
        stopRefresh(isSuccess);
        stopLoadMore();
    }

    private void checkLoadMore() {
        // A load is skipped while one is running, while a refresh is running, or when there is no
        // listener or no adapter to measure.
        if (!loadMoreEnable || isLoadingMore || isRefreshing() || listener == null || wrapAdapter == null) {
            return;
        }
        // The cast holds because the constructor and setLayoutManager only ever install a
        // LinearLayoutManager.
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Example: header, 10 items and the status row give 12 rows, so the load starts once
        // position 11, the status row, is visible.
        if (lm != null && lm.findLastVisibleItemPosition() >= wrapAdapter.getItemCount() - 1) {
            isLoadingMore = true;
            updateLoadMoreView();
            listener.onLoadMore();
        }
    }

    private void updateLoadMoreView() {
        // A running load takes precedence over the other two texts. "No more data" shows only when
        // loading more is disabled.
        if (isLoadingMore) {
            loadMoreView.setText("正在加载...");
        } else if (loadMoreEnable) {
            loadMoreView.setText("上拉加载更多");
        } else {
            loadMoreView.setText("没有更多数据了");
        }
        notifyWrapper();
    }

    private void notifyWrapper() {
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    private boolean showLoadMoreView() {
        // The status row stays in the list after loading more is disabled if noData is set, so its
        // "no more data" text can be shown.
        return loadMoreEnable || noData;
    }

    private class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @SuppressWarnings("rawtypes")
        private final RecyclerView.Adapter inner;

        WrapAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    // Every kind of inner change becomes a full refresh, because the inner
                    // positions are offset by the header row and the row count also depends on the
                    // fixed rows.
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

        private int headerCount() {
            return headerView == null ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            // Rows are counted as header (0 or 1) + inner items + foot (0 or 1) + status row (0 or
            // 1).
            return headerCount() + inner.getItemCount() + (footView == null ? 0 : 1) + (showLoadMoreView() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // Example with a header and 3 inner items: position 0 is the header, positions 1 to 3
            // are the inner items 0 to 2, and position 4 is the foot if one is set, otherwise the
            // status row.
            if (position < headerCount()) {
                return TYPE_HEADER;
            }
            int p = position - headerCount();
            if (p < inner.getItemCount()) {
                return inner.getItemViewType(p);
            }
            p -= inner.getItemCount();
            if (footView != null && p == 0) {
                return TYPE_FOOT_VIEW;
            }
            return TYPE_LOAD_MORE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                // The fixed rows wrap the very same view objects, so each one is detached from any
                // earlier parent before reuse.
                return new FixedHolder(headerView);
            } else if (viewType == TYPE_FOOT_VIEW) {
                return new FixedHolder(footView);
            } else if (viewType == TYPE_LOAD_MORE) {
                return new FixedHolder(loadMoreView);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Fixed rows need no binding because their content is set directly on the views.
            if (holder instanceof FixedHolder) {
                return;
            }
            int p = position - headerCount();
            inner.onBindViewHolder(holder, p);
            if (itemClickListener != null) {
                // The position is read when the click happens, not when the row is bound, so it is
                // still correct after rows shift. Subtracting the header count gives the inner
                // adapter's index.
                holder.itemView.setOnClickListener(v -> itemClickListener.onClick(holder.getAdapterPosition() - headerCount()));
                holder.itemView.setOnLongClickListener(v -> {
                    itemClickListener.onLongClick(holder.getAdapterPosition() - headerCount());
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                });
            }
        }
    }

    private static class FixedHolder extends RecyclerView.ViewHolder {
        FixedHolder(View view) {
            super(detach(view));
        }

        private static View detach(View view) {
            // A view can have only one parent, and a rebuilt list may create a new holder for a
            // view that is still attached to its old parent.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // RecyclerView needs its own LayoutParams type, so any other params are replaced by
            // full width and wrap-content height.
            if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return view;
        }
    }
}
