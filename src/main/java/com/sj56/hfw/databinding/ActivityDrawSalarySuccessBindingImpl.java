/*
 * Binds the draw salary success screen. A static table maps seventeen view ids to slots 1 through
 * 17, and mapBindings fills an 18-entry array whose slot 0 holds the root FrameLayout. The private
 * constructor then casts each slot and hands those views to the parent binding. Pending work lives
 * in one dirty-flag word guarded by this object's lock: invalidateAll and whole-object vm changes
 * set bits and schedule a rebind, executeBindings clears the word, and hasPendingBindings reports
 * whether any bit remains.
 */
package com.sj56.hfw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sj56.hfw.R;

public class ActivityDrawSalarySuccessBindingImpl extends ActivityDrawSalarySuccessBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots run 1 to 17 because slot 0 holds
     * the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.help_ll, 1);
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.title_rl, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.left_img_iv, 5);
        sViewsWithIds.put(R.id.iv_pay_status, 6);
        sViewsWithIds.put(R.id.tv_pay_status, 7);
        sViewsWithIds.put(R.id.tv_pay_design, 8);
        sViewsWithIds.put(R.id.ll_withdraw_info_item, 9);
        sViewsWithIds.put(R.id.tv_withdraw_money, 10);
        sViewsWithIds.put(R.id.tv_withdraw_type, 11);
        sViewsWithIds.put(R.id.tv_apply_time, 12);
        sViewsWithIds.put(R.id.rl_success_time, 13);
        sViewsWithIds.put(R.id.tv_success_time, 14);
        sViewsWithIds.put(R.id.ll_fail_desc_item, 15);
        sViewsWithIds.put(R.id.tv_desc, 16);
        sViewsWithIds.put(R.id.iv_draw_success, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public ActivityDrawSalarySuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 covers slots 0 to 17; a new id at slot 18 would need this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityDrawSalarySuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single case in onFieldChange. Each
        // later argument is cast from its slot, so R.id.iv_draw_success at slot 17 goes in second,
        // and a cast to the wrong widget type throws ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.sj56.hfw.widget.statusbar.StatusBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the root frame's tag, then setRootTag ties the root view to this binding.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so hasPendingBindings is true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable accepted and goes to setVm, null included; any other id
        // returns false.
        if (5 == variableId) {
            setVm((com.sj56.hfw.presentation.user.mypay.DrawPaySuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.sj56.hfw.presentation.user.mypay.DrawPaySuccessViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.sj56.hfw.presentation.user.mypay.DrawPaySuccessViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.sj56.hfw.presentation.user.mypay.DrawPaySuccessViewModel Vm, int fieldId) {
        // Field id 0 means the whole view model changed: bit 0x1 is set and true makes the base
        // class request a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word is all this pass does, so hasPendingBindings turns false until the
            // next invalidation.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
