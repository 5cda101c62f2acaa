/*
 * Locates every id-bearing view of the activity_mine layout in one tree walk and feeds them to
 * ActivityMineBinding's constructor. sViewsWithIds maps each view id to a slot in the array that
 * mapBindings fills, with slot 0 holding the layout root. The private constructor casts each slot
 * to its field type. The class declares no variables or observable fields, so its binding state is
 * just mDirtyFlags: construction sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reads it under the same lock.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

public class ActivityMineBindingImpl extends ActivityMineBinding  {

    /**
     * Null because no included layouts need bindings of their own, so mapBindings gets no include
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are the array indexes mapBindings writes each view to. They run from 1 to 29
        // with no gaps, which matches the array size of 30 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 1);
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.title_rl, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.ll_back, 5);
        sViewsWithIds.put(R.id.header_iv, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_phone, 8);
        sViewsWithIds.put(R.id.ll_focus, 9);
        sViewsWithIds.put(R.id.ll_un_focus, 10);
        sViewsWithIds.put(R.id.tv_focus_status, 11);
        sViewsWithIds.put(R.id.ll_middle, 12);
        sViewsWithIds.put(R.id.ll_fs, 13);
        sViewsWithIds.put(R.id.tv_fence, 14);
        sViewsWithIds.put(R.id.tv_fans, 15);
        sViewsWithIds.put(R.id.ll_gz, 16);
        sViewsWithIds.put(R.id.tv_follows, 17);
        sViewsWithIds.put(R.id.tv_follow, 18);
        sViewsWithIds.put(R.id.ll_hz, 19);
        sViewsWithIds.put(R.id.tv_like, 20);
        sViewsWithIds.put(R.id.tv_likes, 21);
        sViewsWithIds.put(R.id.ll_tab, 22);
        sViewsWithIds.put(R.id.tv_num, 23);
        sViewsWithIds.put(R.id.view_tab_line, 24);
        sViewsWithIds.put(R.id.view_line, 25);
        sViewsWithIds.put(R.id.rv_content, 26);
        sViewsWithIds.put(R.id.rl_no_data, 27);
        sViewsWithIds.put(R.id.iv_no_data, 28);
        sViewsWithIds.put(R.id.tv_no_data, 29);
    }
    /**
     * The root ConstraintLayout taken from slot 0; it has no entry in the id table, so the parent
     * class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 30 is root slot 0 plus the 29 registered ids. Adding an id to the table also
        // needs a larger count, or that view's slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are chosen by the id table, while the argument order follows the parent
        // constructor. For example, headerIv is bindings[6] because R.id.header_iv is registered
        // as 6. The 0 states that there are no observable local fields.
        super(bindingComponent, root, 0
            , (com.sj56.hfw.widget.CircleImageView) bindings[6]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[26]
            , (com.sj56.hfw.widget.statusbar.StatusBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root, leaving the root with
        // no tag.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
        // all touch and which may be called from different threads.
        synchronized(this) {
                // A single bit is enough because there are no variables or fields to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until executeBindings has set the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields, no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
