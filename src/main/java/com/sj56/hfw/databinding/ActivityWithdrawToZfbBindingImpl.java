/*
 * Concrete binding for the zfb withdrawal layout. The static tables tell mapBindings which views
 * to collect into a 12-slot array: slot 0 is the root LinearLayout, slot 1 is the included
 * activity_title_bar binding, and slots 2 to 11 are the views with ids. The constructor casts
 * those slots into the parent's fields, registers the title bar as a contained binding, and marks
 * everything dirty. The layout declares no variables, so a rebind only clears the dirty flag and
 * forwards to the title bar binding.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

public class ActivityWithdrawToZfbBindingImpl extends ActivityWithdrawToZfbBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 is the total slot count and must match the size passed to mapBindings at 158.
        // setIncludes(0, ...) says the include sits under slot 0, the root, and is stored at slot
        // 1 with its layout id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"activity_title_bar"},
            new int[] {1},
            new int[] {R.layout.activity_title_bar});
        // Each id maps to its slot in the bindings array. These numbers must match the indexes the
        // private constructor reads; for example, R.id.et_out_money maps to 3, which becomes
        // etOutMoney.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_marquee, 2);
        sViewsWithIds.put(R.id.et_out_money, 3);
        sViewsWithIds.put(R.id.tv_total_money, 4);
        sViewsWithIds.put(R.id.tv_withdraw_all, 5);
        sViewsWithIds.put(R.id.tv_real_name, 6);
        sViewsWithIds.put(R.id.et_zfb_account, 7);
        sViewsWithIds.put(R.id.ll_recent_withdraw_info, 8);
        sViewsWithIds.put(R.id.tv_recent_withdraw_info, 9);
        sViewsWithIds.put(R.id.tv_ensure, 10);
        sViewsWithIds.put(R.id.tv_forgot_zfb_account, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included title bar, taken from slot 1. Lifecycle, invalidate and execute
     * calls below are forwarded to it.
     */
    @Nullable
    private final com.sj56.hfw.databinding.ActivityTitleBarBinding mboundView01;

    /**
     * mapBindings walks root once and fills the 12-slot array, which the private constructor
     * unpacks.
     */
    public ActivityWithdrawToZfbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawToZfbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is bound. The arguments follow the
        // parent's parameter order, not slot order: slot 3 goes first as etOutMoney, while slot 2
        // becomes tvMarquee.
        super(bindingComponent, root, 0
            , (com.sj56.hfw.widget.ClearEditText) bindings[3]
            , (com.sj56.hfw.widget.ClearEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.sj56.hfw.widget.MarqueeTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root during mapping, so only the binding tag from
        // setRootTag remains.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.sj56.hfw.databinding.ActivityTitleBarBinding) bindings[1];
        // Makes the title bar report to this binding as its container, so its rebinds are
        // scheduled through this one.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Starts dirty so the first pending rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. The included binding is invalidated as
                // well so its own state refreshes.
                mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding's flag is set or the title bar still has work. The lock is
        // released before the child is asked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, yet true is returned for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered, no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the child runs, so a change flagged during
            // execution sets a fresh bit.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings within this pass.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
