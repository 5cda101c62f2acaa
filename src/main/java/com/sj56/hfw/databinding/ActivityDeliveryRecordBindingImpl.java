/*
 * Builds the delivery-record binding and links it to an included title-bar binding. The static
 * tables put the root at slot 0, the included layout's binding at slot 1 and thirteen view ids at
 * slots 2 to 14. The private constructor casts those slots into the superclass and registers the
 * child with setContainedBinding. Invalidation, pending checks, lifecycle owner and rebind all
 * pass through to the child, so the parent reports pending work while either binding has some.
 * executeBindings clears its own single bit before running the child's bindings.
 */
package com.sj56.hfw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sj56.hfw.R;

public class ActivityDeliveryRecordBindingImpl extends ActivityDeliveryRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 15 like the bindings array. The include entry says the root, slot 0, holds one
        // activity_title_bar layout whose binding goes to slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"activity_title_bar"},
            new int[] {1},
            new int[] {com.sj56.hfw.R.layout.activity_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_bottom_tab, 2);
        sViewsWithIds.put(R.id.tv_applied, 3);
        sViewsWithIds.put(R.id.iv_applied_dot, 4);
        sViewsWithIds.put(R.id.tv_wait_interview, 5);
        sViewsWithIds.put(R.id.iv_wait_interview, 6);
        sViewsWithIds.put(R.id.tv_wait_induction, 7);
        sViewsWithIds.put(R.id.iv_wait_induction_dot, 8);
        sViewsWithIds.put(R.id.tv_not_fit, 9);
        sViewsWithIds.put(R.id.iv_not_fit_dot, 10);
        sViewsWithIds.put(R.id.indicate_view, 11);
        sViewsWithIds.put(R.id.recyclerview, 12);
        sViewsWithIds.put(R.id.ll_no_data, 13);
        sViewsWithIds.put(R.id.message_tv, 14);
    }
    // views
    @Nullable
    private final com.sj56.hfw.databinding.ActivityTitleBarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityDeliveryRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root, the included binding and the 13 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityDeliveryRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.sj56.hfw.widget.recyclerview.LFRecyclerView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // Because of the include entry above, slot 1 holds the included layout's binding object,
        // not a view.
        this.mboundView0 = (com.sj56.hfw.databinding.ActivityTitleBarBinding) bindings[1];
        // Makes this binding the child's parent, so the child's rebind requests go through this
        // one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Must follow the assignment of mboundView0, since invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so one rebind refreshes both.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as pending here.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, and true is returned for any id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding follows the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
