/*
 * Creates the concrete binding for activity_ensure_belong, whose root embeds an activity_title_bar
 * include. The static tables tell mapBindings which of the seven slots each view takes, and slot 1
 * holds the included layout's own binding. Every lifecycle call this class overrides is passed on
 * to that child: invalidation, the pending check, the lifecycle owner and executeBindings. As a
 * result, the title bar rebinds together with this screen.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sj56.hfw.R;

/**
 * Implementation of ActivityEnsureBelongBinding for activity_ensure_belong: it maps the views to
 * their slots and binds no expressions.
 */
public class ActivityEnsureBelongBindingImpl extends ActivityEnsureBelongBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the seven slots. setIncludes(0, ...) says that slot 0, the
        // root, contains activity_title_bar, and that the title bar's binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"activity_title_bar"},
            new int[] {1},
            new int[] {R.layout.activity_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Plain views start at slot 2 because slot 0 is the root and slot 1 is the include.
        // tv_ensure, at slot 6, is the last slot.
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_account, 4);
        sViewsWithIds.put(R.id.tv_partner, 5);
        sViewsWithIds.put(R.id.tv_ensure, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final ActivityTitleBarBinding mboundView01;

    public ActivityEnsureBelongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEnsureBelongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, so the slots are passed as 2, 4, 6, 3, 5:
        // tv_account comes before tv_ensure, and tv_ensure before tv_name.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setContainedBinding links the title bar binding to this one, so a rebind the child
        // requests is routed through this binding.
        this.mboundView01 = (ActivityTitleBarBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has. The included binding is invalidated as
                // well before the rebind is scheduled.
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
        // Pending work in the title bar counts as pending here, even when this binding's own flags
        // are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, yet any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The base stores the owner first, then the same owner is given to the title bar so both
        // observe one lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding has nothing of its own to bind, but the title bar's pending bindings still
        // run here so the two stay in step.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
