/*
 * Implements the activity_screen_shot binding: it has no variables and sets no view values, and
 * hands typed views to the superclass while keeping an included title bar binding in step. The
 * constructor maps the tree into nine slots, registers slot 1 as the child title bar binding and
 * invalidates both. Each later call, whether invalidation, pending check, lifecycle owner or
 * executeBindings, acts here and then forwards to the title bar.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sj56.hfw.R;

public class ActivityScreenShotBindingImpl extends ActivityScreenShotBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root 0, the title bar include at 1 and seven ids at 2 to 8; the include sits
        // in the root, index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"activity_title_bar"},
            new int[] {1},
            new int[] {com.sj56.hfw.R.layout.activity_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_capture_view, 2);
        sViewsWithIds.put(R.id.tv_company_name, 3);
        sViewsWithIds.put(R.id.tv_company_info, 4);
        sViewsWithIds.put(R.id.tv_position_name, 5);
        sViewsWithIds.put(R.id.tv_money, 6);
        sViewsWithIds.put(R.id.tv_benefits, 7);
        sViewsWithIds.put(R.id.iv_qr_code, 8);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    @NonNull 
    private final ActivityTitleBarBinding titleBarBinding;

    public ActivityScreenShotBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityScreenShotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: R.id.iv_qr_code maps to 8,
        // so bindings[8] becomes the first view, the ImageView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.titleBarBinding = (ActivityTitleBarBinding) bindings[1];
        // Makes this binding the title bar's container, so its rebind requests pass through here.
        setContainedBinding(this.titleBarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The title bar is invalidated as well, so it rebinds in the next pass too.
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the title bar makes this binding pending too.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the title bar binds in the same pass as this
        // binding.
        executeBindingsOn(titleBarBinding);
    }
}
