/*
 * Binds the pay detail status layout. It finds eleven identified views and the root LinearLayout
 * in one pass, hands them to the parent binding's fields, and tracks one view-model variable.
 * State lives in mDirtyFlags, a bit set guarded by synchronized(this). Bit 0x1 marks a
 * whole-object change reported for the view model, and bit 0x2 marks a full invalidation. The
 * constructor, invalidateAll and onChangeVm set bits and schedule a rebind. executeBindings later
 * clears every bit without writing any values into the views, so hasPendingBindings turns false
 * again.
 */
package com.sj56.hfw.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

public class ActivityPayDetailStatusNewBindingImpl extends ActivityPayDetailStatusNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slot 0 is the
        // root, so slots 1 to 11 plus the root make the 12 slots requested in the public
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.title_rl, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.left_img_iv, 4);
        sViewsWithIds.put(R.id.ln_data, 5);
        sViewsWithIds.put(R.id.iv_pay_type, 6);
        sViewsWithIds.put(R.id.tv_pay_type, 7);
        sViewsWithIds.put(R.id.tv_detail_money, 8);
        sViewsWithIds.put(R.id.rv_pay_detail, 9);
        sViewsWithIds.put(R.id.ll_no_data, 10);
        sViewsWithIds.put(R.id.message_tv, 11);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Starts with every bit set (-1L), so the binding reports pending work even before
     * invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityPayDetailStatusNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks root once and stores each view it finds through sViewsWithIds at that
        // view's slot. The count 12 must exceed the highest slot index, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPayDetailStatusNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, and onFieldChange handles that field as
        // localFieldId 0. Slots are passed in the parent's parameter order, not slot order: for
        // example, slot 6 (iv_pay_type) is the first view argument.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (com.sj56.hfw.widget.recyclerview.LFRecyclerView) bindings[9]
            , (com.sj56.hfw.widget.statusbar.StatusBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag associates this binding with root,
        // so a later bind on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2; either way the
                // flags become nonzero.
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
        // 5 is the generated id of the "vm" variable
        if (5 == variableId) {
            setVm((com.sj56.hfw.presentation.user.mypay.detail.MyPayDetailStatusViewModel) variable);
        }
        else {
            // Any id other than 5 is reported back as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.sj56.hfw.presentation.user.mypay.detail.MyPayDetailStatusViewModel Vm) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.sj56.hfw.presentation.user.mypay.detail.MyPayDetailStatusViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.sj56.hfw.presentation.user.mypay.detail.MyPayDetailStatusViewModel Vm, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: with flags at 0 after executeBindings, a whole-object change gives
                    // 0 | 0x1 = 0x1, so hasPendingBindings returns true until the next
                    // executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets all bits under the lock; no view values are written here.
            mDirtyFlags = 0;
        }
    }
}
