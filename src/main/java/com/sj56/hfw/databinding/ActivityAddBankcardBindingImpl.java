/*
 * Concrete binding for activity_add_bankcard that resolves its 13 id'd views in a single walk and
 * hands them to the parent constructor. mapBindings fills a 14-slot array, with slot 0 as the root
 * LinearLayout and the rest as listed in the static id map. The layout binds no expressions. The
 * dirty flag only records whether a rebind has been requested since the last executeBindings.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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
 * Implementation of ActivityAddBankcardBinding for activity_add_bankcard: it maps the views to
 * their slots and binds no expressions.
 */
public class ActivityAddBankcardBindingImpl extends ActivityAddBankcardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to an array slot that the constructor's casts read back. For example,
        // R.id.et_telPhone_num maps to slot 11, which becomes etTelPhoneNum.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.title_rl, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.left_img_iv, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.et_bank_no, 6);
        sViewsWithIds.put(R.id.tv_bank_type_name, 7);
        sViewsWithIds.put(R.id.ll_other_bank_params, 8);
        sViewsWithIds.put(R.id.tv_opening_address, 9);
        sViewsWithIds.put(R.id.et_opening_bank, 10);
        sViewsWithIds.put(R.id.et_telPhone_num, 11);
        sViewsWithIds.put(R.id.tv_add_bankcard, 12);
        sViewsWithIds.put(R.id.tv_call_phone, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAddBankcardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus 13 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddBankcardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order is not slot order. etBankNo reads slot 6 while leftImgIv reads
        // slot 4, so reordering either list alone breaks the mapping.
        super(bindingComponent, root, 0
            , (EditText) bindings[6]
            , (EditText) bindings[10]
            , (EditText) bindings[11]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[8]
            , (StatusBar) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on it, so the view
        // can be traced back to this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the single flag and requests a rebind, which makes hasPendingBindings true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. Only bit 0x1L is used after construction.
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
            // Flags are read and zeroed together under the lock, so a concurrent invalidateAll
            // sets them again rather than being lost midway.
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
