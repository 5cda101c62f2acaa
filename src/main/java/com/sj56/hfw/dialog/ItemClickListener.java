/*
 * Callback for a tap on an item, giving the tapped view and its position.
 */
package com.sj56.hfw.dialog;

import android.view.View;

public interface ItemClickListener {

    void onItemClickListener(View view, int position);
}
