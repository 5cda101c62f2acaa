/*
 * A LinearLayoutManager that logs and swallows IndexOutOfBoundsException thrown while laying out
 * children, instead of letting it propagate.
 */
package com.sj56.hfw.utils;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表数据原地重建后调用notifyDataSetChanged时，RecyclerView可能在布局中抛出
 * IndexOutOfBoundsException（Inconsistency detected），这里捕获它，避免崩溃
 */
public class RecyclerViewNoBugLinearLayoutManager extends LinearLayoutManager {

    public RecyclerViewNoBugLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only this exception type is caught; when it occurs the rest of that layout pass is
            // skipped. Other exceptions still propagate.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("RecyclerViewNoBug", "onLayoutChildren", e);
        }
    }
}
