/*
 * Concrete binding for the payment detail info layout. One pass over the view tree finds fifteen
 * identified views, the root LinearLayout and an included title bar, and the constructor hands the
 * views to the parent's fields. The title bar is kept as a contained child binding. Invalidation,
 * pending checks, the lifecycle owner and execution are each passed on to it, so both refresh in
 * one rebind. A single dirty bit, 0x1, tracks this binding's own state under synchronized(this);
 * no variables or observable fields are bound.
 */
package com.sj56.hfw.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

public class ActivityPaymentDetailInfoBindingImpl extends ActivityPaymentDetailInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: 0 for the root, 1 for the included title bar and 2 to 16 for the ids
        // below. The include entry tells mapBindings that the root contains one activity_title_bar
        // include to bind into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"activity_title_bar"},
            new int[] {1},
            new int[] {R.layout.activity_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a slot here, but the constructor reads the slots in parameter order. For
        // example, iv_pay_type at slot 3 becomes the first view argument and tv_withdraw_type at
        // slot 8 the last.
        sViewsWithIds.put(R.id.ln_data, 2);
        sViewsWithIds.put(R.id.iv_pay_type, 3);
        sViewsWithIds.put(R.id.tv_pay_type, 4);
        sViewsWithIds.put(R.id.tv_detail_money, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.ll_withdraw_type, 7);
        sViewsWithIds.put(R.id.tv_withdraw_type, 8);
        sViewsWithIds.put(R.id.ll_apply_time, 9);
        sViewsWithIds.put(R.id.tv_apply_time, 10);
        sViewsWithIds.put(R.id.tv_success_time_name, 11);
        sViewsWithIds.put(R.id.tv_success_time, 12);
        sViewsWithIds.put(R.id.tv_money_from, 13);
        sViewsWithIds.put(R.id.ll_del_num, 14);
        sViewsWithIds.put(R.id.tv_del_num, 15);
        sViewsWithIds.put(R.id.tv_remarks, 16);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final com.sj56.hfw.databinding.ActivityTitleBarBinding titleBarBinding;
    /**
     * All bits are set at the start, so the binding reports pending work until its first
     * execution.
     */
    private long mDirtyFlags = -1L;

    public ActivityPaymentDetailInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count 17 must exceed the highest slot used, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentDetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, which matches onFieldChange returning false for
        // every id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        this.titleBarBinding = (com.sj56.hfw.databinding.ActivityTitleBarBinding) bindings[1];
        // The child must come from slot 1 and be registered before invalidateAll runs, because
        // invalidateAll calls into it.
        setContainedBinding(this.titleBarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets rather than ORs the single bit this class uses.
                mDirtyFlags = 0x1L;
        }
        titleBarBinding.invalidateAll();
        // The child is invalidated first, so the scheduled rebind covers both bindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding report pending too, even when its own flags
        // are 0.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id and keeps nothing.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the title bar observes the same lifecycle.
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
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
        // Flags are cleared under the lock before the child executes. An invalidateAll arriving
        // during the child's pass therefore sets a fresh bit that is not lost.
        executeBindingsOn(titleBarBinding);
    }
}
