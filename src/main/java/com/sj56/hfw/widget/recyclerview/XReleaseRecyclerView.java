/*
 * Gives an XRecyclerView the same item context menu support. The item view two levels above the
 * requesting child must carry an XRecyclerContextMenuInfo tag. That tag is copied here and later
 * returned by getContextMenuInfo to the menu callbacks.
 */
package com.sj56.hfw.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 使XRecyclerView支持ContextMenu
 */
public class XReleaseRecyclerView extends XRecyclerView {
    /**
     * Null until a tagged item first requests a menu, and kept between requests.
     */
    private XRecyclerContextMenuInfo mContextMenuInfo;

    public XReleaseRecyclerView(Context context) {
        super(context);
    }

    public XReleaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XReleaseRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return mContextMenuInfo;
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        // Walks up two parents from the long-pressed view to reach the item view that holds the
        // tag.
        View itemView = (View) originalView.getParent().getParent();
        Object tag = itemView.getTag();
        if (tag instanceof XRecyclerContextMenuInfo) {
            this.mContextMenuInfo = new XRecyclerContextMenuInfo(((XRecyclerContextMenuInfo) tag).position, ((XRecyclerContextMenuInfo) tag).obj);
            return super.showContextMenuForChild(originalView);
        }
        // Without a matching tag no menu opens, and the previous info stays as it was.
        return false;
    }

    public static class XRecyclerContextMenuInfo implements ContextMenu.ContextMenuInfo {
        public final int position;
        public final Object obj;

        public XRecyclerContextMenuInfo(int position, Object obj) {
            this.position = position;
            this.obj = obj;
        }
    }
}
