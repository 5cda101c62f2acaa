/*
 * Lets a RecyclerView tell context menu callbacks which item the menu was opened for. When a child
 * view asks for a context menu, showContextMenuForChild reads a RecyclerContextMenuInfo from the
 * tag of the item view above it, stores a copy, and then lets the framework build the menu.
 * getContextMenuInfo hands that stored copy to the menu callbacks. Items without that tag get no
 * menu.
 */
package com.sj56.hfw.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextMenu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 支持上下文菜单的RecyclerView
 */
public class RecyclerViewImplementsContextMenu extends RecyclerView {
    private static final String LOG_TAG = "ContextMenuRecyclerView";
    /**
     * Null until the first menu is shown, and replaced on each successful request.
     */
    private RecyclerContextMenuInfo mContextMenuInfo;

    public RecyclerViewImplementsContextMenu(Context context) {
        super(context);
    }

    public RecyclerViewImplementsContextMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewImplementsContextMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return mContextMenuInfo;
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        Log.d(LOG_TAG, "showContextMenuForChild");
        // Assumes the requesting view sits two levels below the item view that carries the tag.
        View itemView = (View) originalView.getParent().getParent();
        Object tag = itemView.getTag();
        if (tag instanceof RecyclerContextMenuInfo) {
            this.mContextMenuInfo = new RecyclerContextMenuInfo(((RecyclerContextMenuInfo) tag).position, ((RecyclerContextMenuInfo) tag).obj);
            return super.showContextMenuForChild(originalView);
        }
        // Returning false here opens no menu and leaves the earlier info unchanged.
        return false;
    }

    public static class RecyclerContextMenuInfo implements ContextMenu.ContextMenuInfo {
        public final int position;
        public final Object obj;

        public RecyclerContextMenuInfo(int position, Object obj) {
            this.position = position;
            this.obj = obj;
        }
    }

}
