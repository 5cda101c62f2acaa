/*
 * Creates the concrete binding for activity_faceid_verify, whose root includes activity_title_bar.
 * The static tables lay out fifteen slots: slot 0 is the root, slot 1 is the title bar's binding,
 * and slots 2 to 14 hold the screen's own views. The constructor passes those views to the parent
 * in its parameter order and links the child binding. The overridden methods forward invalidation,
 * pending checks, the lifecycle owner and executeBindings to the title bar, so both rebind
 * together.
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
import androidx.lifecycle.LifecycleOwner;

import com.sj56.hfw.R;

/**
 * Implementation of ActivityFaceidVerifyBinding for activity_faceid_verify: it maps the views to
 * their slots and binds no expressions.
 */
public class ActivityFaceidVerifyBindingImpl extends ActivityFaceidVerifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the fifteen slots. setIncludes(0, ...) says the root in slot 0 contains
        // activity_title_bar, whose binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"activity_title_bar"},
            new int[] {1},
            new int[] {R.layout.activity_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Plain views begin at slot 2. tv_submit_result ends at slot 14, so mapBindings needs
        // fifteen entries.
        sViewsWithIds.put(R.id.tv_page_info, 2);
        sViewsWithIds.put(R.id.tv_warehouse_name, 3);
        sViewsWithIds.put(R.id.tv_warehouse_address, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.rl_take_photo, 6);
        sViewsWithIds.put(R.id.tv_verify, 7);
        sViewsWithIds.put(R.id.ll_verify_result, 8);
        sViewsWithIds.put(R.id.iv_verify_status, 9);
        sViewsWithIds.put(R.id.tv_verify_status, 10);
        sViewsWithIds.put(R.id.tv_verify_result_similarity, 11);
        sViewsWithIds.put(R.id.tv_verify_again, 12);
        sViewsWithIds.put(R.id.tv_tips, 13);
        sViewsWithIds.put(R.id.tv_submit_result, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final ActivityTitleBarBinding mboundView01;

    public ActivityFaceidVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once, filling plain views from sViewsWithIds and the include
        // slot from sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityFaceidVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are ordered by the parent's parameters. For example, iv_verify_status in slot
        // 9 comes first and tv_warehouse_name in slot 3 comes last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Slot 0 is the root LinearLayout. Its tag is cleared, and setRootTag later stores this
        // binding on the root for DataBindingUtil.getBinding.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ActivityTitleBarBinding) bindings[1];
        // Linking the child means a rebind requested by the title bar is carried out through this
        // binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag and invalidates the title bar before scheduling the rebind,
                // so both refresh in the same pass.
                mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending whenever the title bar still has work, even with its own
        // flags clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared here, yet any id is reported as set without anything being
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is stored in the base first, then passed to the title bar so both observe the
        // same lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With no observables registered, every field change returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so executing the title bar's pending
        // bindings is the only work a rebind does.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
