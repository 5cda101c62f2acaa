/*
 * setAdapter rebuilds the children from a TagAdapter. It removes every current view, then adds one
 * view per item in index order, so calling it again replaces the tags rather than appending to
 * them.
 */
package com.sj56.hfw.vendor.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标签流式布局：由 TagAdapter 提供标签
 */
public class TagFlowLayout extends FlowLayout {

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i, adapter.getItem(i)));
        }
    }
}
