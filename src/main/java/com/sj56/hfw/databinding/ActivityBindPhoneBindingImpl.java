/*
 * Connects the bind-phone layout's view tree to the typed fields of its binding. A static table of
 * id-to-slot pairs drives mapBindings, and the constructor unpacks the resulting array into the
 * parent class. The instance lock guards one dirty-flag word, which invalidateAll,
 * hasPendingBindings and executeBindings all share. Invalidating schedules a rebind, and the
 * rebind only clears the flags. The view model is stored but feeds no view.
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

import com.sj56.hfw.BR;
import com.sj56.hfw.R;
import com.sj56.hfw.presentation.auth.login.bindphone.BindPhoneViewModel;
import com.sj56.hfw.widget.ClearEditText;
import com.sj56.hfw.widget.statusbar.StatusBar;

/**
 * Implementation of ActivityBindPhoneBinding for activity_bind_phone: it maps the views to their
 * slots and binds no expressions.
 */
public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the ten ids below take slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.title_rl, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.left_img_iv, 4);
        sViewsWithIds.put(R.id.telNum_et, 5);
        sViewsWithIds.put(R.id.et_img_code, 6);
        sViewsWithIds.put(R.id.iv_img_code, 7);
        sViewsWithIds.put(R.id.et_code, 8);
        sViewsWithIds.put(R.id.tv_get_code, 9);
        sViewsWithIds.put(R.id.tv_bind, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is one root slot plus the ten ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order, and each index must
        // match sViewsWithIds. For example, et_code was given slot 8 and is passed first. The
        // field count 0 means no observable is watched.
        super(bindingComponent, root, 0
            , (ClearEditText) bindings[8]
            , (ClearEditText) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[4]
            , (StatusBar) bindings[1]
            , (ClearEditText) bindings[5]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag and then registering this binding on the root lets the binding
        // be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the catch-all flag, so setting it alone marks every binding stale.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted. Any other id returns false. A value that is not a
        // BindPhoneViewModel fails the cast with ClassCastException.
        if (BR.vm == variableId) {
            setVm((BindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable BindPhoneViewModel Vm) {
        // No dirty bit is set and no rebind is requested, so assigning a new model changes nothing
        // on screen.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock keeps a concurrent invalidateAll from being
        // lost in between. No view is updated, so clearing the flags is the whole effect.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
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
