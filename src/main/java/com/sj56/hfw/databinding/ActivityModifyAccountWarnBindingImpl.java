/*
 * Maps the activity_modify_account_warn view tree into an array in one pass, using sViewsWithIds
 * to give each id-bearing view a slot, with slot 0 holding the root LinearLayout. The private
 * constructor casts the slots and hands them to ActivityModifyAccountWarnBinding. The class
 * declares no variables or observable fields, so its only state is mDirtyFlags: set on
 * construction, cleared by executeBindings and read by hasPendingBindings.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

public class ActivityModifyAccountWarnBindingImpl extends ActivityModifyAccountWarnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no include table is passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.title_rl, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.left_img_iv, 4);
        sViewsWithIds.put(R.id.tv_bind_account, 5);
        sViewsWithIds.put(R.id.tv_continue, 6);
    }
    /**
     * This root is a LinearLayout, unlike the ConstraintLayout roots of the mine screens, so the
     * cast below must match.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityModifyAccountWarnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is root slot 0 plus the six registered ids; new ids need a matching increase.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityModifyAccountWarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, leftImgIv is bindings[4] because R.id.left_img_iv is registered as 4; the
        // argument order follows the parent constructor.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.sj56.hfw.widget.statusbar.StatusBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that let mapBindings recognise the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root for later lookup through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the binding dirty; there are no variables needing separate bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings resets the flags.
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
        // With no observable fields, nothing triggers a rebind.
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
