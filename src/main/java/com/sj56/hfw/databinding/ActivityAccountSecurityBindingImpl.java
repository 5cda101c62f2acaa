/*
 * Concrete binding for activity_account_security that finds every view with an id in one walk of
 * the tree and hands them to the abstract parent. mapBindings fills an 18-slot array: slot 0 is
 * the root LinearLayout, and slots 1 to 17 follow the map built in the static block. The layout
 * has no variables, so dirty tracking uses a single bit. invalidateAll sets that bit and schedules
 * a rebind, and executeBindings clears it under the same lock that hasPendingBindings reads.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.widget.statusbar.StatusBar;

/**
 * Implementation of ActivityAccountSecurityBinding for activity_account_security: it maps the
 * views to their slots and binds no expressions.
 */
public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The constructor's casts read the
        // same indices, so changing a slot here means changing it there too. For example,
        // R.id.tv_account_logout goes to slot 17, which becomes tvAccountLogout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.title_rl, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.left_img_iv, 4);
        sViewsWithIds.put(R.id.tv_phone_num, 5);
        sViewsWithIds.put(R.id.tv_change_phone, 6);
        sViewsWithIds.put(R.id.tv_change_pwd, 7);
        sViewsWithIds.put(R.id.ll_change_withdraw_pwd, 8);
        sViewsWithIds.put(R.id.tv_change_or_set, 9);
        sViewsWithIds.put(R.id.tv_is_real_name, 10);
        sViewsWithIds.put(R.id.tv_update_info, 11);
        sViewsWithIds.put(R.id.tv_change_fdd, 12);
        sViewsWithIds.put(R.id.tv_wechat_bind, 13);
        sViewsWithIds.put(R.id.iv_wx_next_arrow, 14);
        sViewsWithIds.put(R.id.ll_unbind_wechat, 15);
        sViewsWithIds.put(R.id.tv_unbind_wechat, 16);
        sViewsWithIds.put(R.id.tv_account_logout, 17);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAccountSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root at slot 0 plus the 17 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. ivWxNextArrow comes first
        // but reads slot 14.
        super(bindingComponent, root, 0
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[15]
            , (StatusBar) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag left on the root. setRootTag then stores this binding on the root
        // view, so a later lookup from that view finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is flag 0, the only flag in the mapping below.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flags.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags out under the lock, so hasPendingBindings reports false once this
            // has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
