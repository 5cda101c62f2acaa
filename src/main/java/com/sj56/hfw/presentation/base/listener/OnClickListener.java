/*
 * Callback that reports a click by the index of the clicked item.
 */
package com.sj56.hfw.presentation.base.listener;

public interface OnClickListener {

    void onClick(int position);
}
