/*
 * Concrete binding for activity_withdraw_way_new, laid out like the withdraw-way binding but with
 * ll_note in slot 15. mapBindings collects 16 slots: 0 and 1 are LinearLayouts with no ids kept in
 * private fields, and 2 to 15 are id views passed to the parent constructor. One observable local
 * field, index 0, is the view model. A whole-object change on it sets bit 0x1, and invalidateAll
 * sets 0x2. Variable id 5 reaches setVm, which stores the reference, and executeBindings resets
 * the flags.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.user.mypay.withdraw.WithdrawWayViewModel;

public class ActivityWithdrawWayNewBindingImpl extends ActivityWithdrawWayNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags, so no nested bindings are mapped.
        sIncludes = null;
        // Id views take slots 2 to 15. Slots 0 and 1 belong to the two untagged LinearLayouts, so
        // the array needs 16 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.title_rl, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.left_img_iv, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.rl_no_data, 7);
        sViewsWithIds.put(R.id.iv_no_data, 8);
        sViewsWithIds.put(R.id.tv_no_data, 9);
        sViewsWithIds.put(R.id.ll_add_bank_card, 10);
        sViewsWithIds.put(R.id.iv_logo_bank, 11);
        sViewsWithIds.put(R.id.tv_name_bank, 12);
        sViewsWithIds.put(R.id.tv_nick_name_bank, 13);
        sViewsWithIds.put(R.id.ll_bank_card_line, 14);
        sViewsWithIds.put(R.id.ll_note, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 LinearLayout. It is kept only to clear its tag and is not exposed publicly.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityWithdrawWayNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 covers indexes 0 through 15 and must grow if a slot is added to the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawWayNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves local field index 0 for the view model. The casts follow the parent's parameter
        // order; for example, slot 15 is passed sixth as llNote.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.sj56.hfw.widget.statusbar.StatusBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tags so only the binding tag set by setRootTag remains on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit set so the first pending rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, the full-rebind bit. It is separate from 0x1, set
                // on a view model change, and executeBindings clears both.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, 0x1 or 0x2, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 5 is accepted; any other id returns false. Passing a value that is not a
        // WithdrawWayViewModel for id 5 throws ClassCastException.
        boolean variableSet = true;
        // 5 is the generated variable id of vm
        if (5 == variableId) {
            setVm((WithdrawWayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable WithdrawWayViewModel Vm) {
        // Just stores the reference. No dirty bit is set and no rebind is requested here.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the only local field, the view model. Other indexes return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((WithdrawWayViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(WithdrawWayViewModel Vm, int fieldId) {
        // Any field id other than 0, such as one for a single property, is ignored and returns
        // false.
        switch (fieldId) {
            // 0 signals a change of the whole view model
            case 0: {
                synchronized(this) {
                    // OR preserves 0x2 if a full rebind is already queued.
                    mDirtyFlags |= 0x1L;
                }
                // True lets the base class know the binding changed so it can schedule a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears both bits under the lock. The view model is not read in this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
