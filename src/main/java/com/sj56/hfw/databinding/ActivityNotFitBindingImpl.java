/*
 * Connects the not-fit layout's views to the parent class's fields and keeps a NotFitViewModel
 * reference. mapBindings fills a ten-slot array from the root. The private constructor casts the
 * slots into the parent's parameter order. mDirtyFlags, always accessed under synchronized(this),
 * tracks pending work: it is set by invalidateAll and onChangeVm, tested by hasPendingBindings and
 * cleared by executeBindings, which updates no view.
 */
package com.sj56.hfw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

public class ActivityNotFitBindingImpl extends ActivityNotFitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * iv_back takes slot 1 and recyclerview slot 9; slot 0 is left for the root, which has no
     * entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_company_logo, 2);
        sViewsWithIds.put(R.id.tv_company_name, 3);
        sViewsWithIds.put(R.id.rl_job, 4);
        sViewsWithIds.put(R.id.tv_job, 5);
        sViewsWithIds.put(R.id.tv_job_name, 6);
        sViewsWithIds.put(R.id.tv_not_fit, 7);
        sViewsWithIds.put(R.id.tv_not_fit_reason, 8);
        sViewsWithIds.put(R.id.recyclerview, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityNotFitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root plus the nine ids above; a smaller count would leave
        // recyclerview without a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityNotFitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ, e.g. bindings[9], the LFRecyclerView, goes third,
        // and bindings[4], the RelativeLayout, goes fourth; the 1 reserves local field 0 for the
        // view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.sj56.hfw.widget.recyclerview.LFRecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // The root FrameLayout sits in slot 0 because it has no entry in sViewsWithIds.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the flags become 0x2 after the all-ones field initializer and a rebind is
        // queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing, so a pending vm bit is dropped: 0x3 becomes 0x2.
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
        // Returns false for every id but the vm one, and in that case nothing is stored.
        boolean variableSet = true;
        // 5 is the generated id of the "vm" variable
        if (5 == variableId) {
            setVm((com.sj56.hfw.presentation.main.home.resume.bhs.NotFitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.sj56.hfw.presentation.main.home.resume.bhs.NotFitViewModel Vm) {
        // Stores the reference only, with no dirty bit and no rebind request.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model; other indexes fall through and return false.
                return onChangeVm((com.sj56.hfw.presentation.main.home.resume.bhs.NotFitViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.sj56.hfw.presentation.main.home.resume.bhs.NotFitViewModel Vm, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR sets bit 0x1 and keeps bit 0x2, e.g. 0x2 becomes 0x3; a nonzero fieldId
                    // returns false without marking anything.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is all a rebind does here.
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
