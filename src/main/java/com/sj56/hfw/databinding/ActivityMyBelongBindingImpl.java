/*
 * Builds the concrete my-belong binding. The public constructor has mapBindings walk the root once
 * into a five-slot array, using the include table and the id table. The private constructor then
 * casts each slot into the parent's fields and links the included title bar binding. The layout
 * has no variables or observable fields, so the only state is one dirty flag. Invalidation,
 * pending checks, the lifecycle owner and execution are all forwarded to the title bar so it stays
 * in step with this binding.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sj56.hfw.R;
import com.sj56.hfw.widget.ClearEditText;

/**
 * Implementation of ActivityMyBelongBinding for activity_my_belong: it maps the views to their
 * slots and binds no expressions.
 */
public class ActivityMyBelongBindingImpl extends ActivityMyBelongBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; setIncludes(0, ...) records that the root holds one
        // activity_title_bar include whose binding goes to slot 1, so size 5 covers slots 0 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"activity_title_bar"},
            new int[] {1},
            new int[] {R.layout.activity_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to an array slot: the view with id et_code lands in
        // bindings[2], which the constructor casts to ClearEditText for etCode.
        sViewsWithIds.put(R.id.et_code, 2);
        sViewsWithIds.put(R.id.ll_scan_to_combine, 3);
        sViewsWithIds.put(R.id.tv_ensure, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final ActivityTitleBarBinding mboundView01;

    public ActivityMyBelongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyBelongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ClearEditText) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's plain tag is cleared once mapping has used it; setRootTag then stores this
        // binding on the root under its own key.
        this.mboundView0.setTag(null);
        this.mboundView01 = (ActivityTitleBarBinding) bindings[1];
        // Registering the title bar as a child binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Flag 0 is the only flag because there are no variables; the title bar is invalidated as
     * well, then a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the flag under the lock so hasPendingBindings turns false, then runs the title bar's
     * pending bindings; no view of this layout is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
