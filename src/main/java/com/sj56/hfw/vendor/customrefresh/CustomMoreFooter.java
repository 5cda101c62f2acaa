/*
 * Footer row for a RecyclerView that shows a small spinner next to a status text. setState
 * switches it between loading, idle with a pull-up prompt, and no-more. The whole view is built in
 * code and starts in the complete state.
 */
package com.sj56.hfw.vendor.customrefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表底部的加载更多：加载中显示进度，没有更多时提示
 */
public class CustomMoreFooter extends LinearLayout {

    /**
     * Values for setState. Any value not listed is handled as STATE_COMPLETE.
     */
    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;

    private final ProgressBar progressBar;
    private final TextView textView;

    public CustomMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        // Because these are RecyclerView.LayoutParams, XRecyclerView's holder keeps them instead
        // of replacing them.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Converts 12dp to pixels; at density 3 that gives 36px above and below, and half of that
        // before the text.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setPadding(pad / 2, 0, 0, 0);
        addView(textView);
        setState(STATE_COMPLETE);
    }

    public void setState(int state) {
        switch (state) {
            case STATE_LOADING:
                progressBar.setVisibility(VISIBLE);
                textView.setText("正在加载...");
                break;
            case STATE_NOMORE:
                progressBar.setVisibility(GONE);
                textView.setText("没有更多了");
                break;
            case STATE_COMPLETE:
            default:
                progressBar.setVisibility(GONE);
                textView.setText("上拉加载更多");
                break;
        }
    }
}
