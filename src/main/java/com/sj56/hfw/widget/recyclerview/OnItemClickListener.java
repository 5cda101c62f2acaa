/*
 * Callback for a list item's tap or long press, given its position.
 */
package com.sj56.hfw.widget.recyclerview;

/**
 * List 点击监听器
 */
public interface OnItemClickListener {
    void onClick(int position);

    void onLongClick(int position);
}
