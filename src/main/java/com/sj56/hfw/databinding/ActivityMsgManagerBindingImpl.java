/*
 * Builds the concrete binding for the message settings layout. mapBindings fills nine slots from
 * the view tree. The private constructor passes eight of them, including four SwitchButton views,
 * to the superclass, and keeps the root. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under the instance lock, and a pass only clears it because nothing is bound.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.widget.SwitchButton;
import com.sj56.hfw.widget.statusbar.StatusBar;

/**
 * Implementation of ActivityMsgManagerBinding for activity_msg_manager: it maps the views to their
 * slots and binds no expressions.
 */
public class ActivityMsgManagerBindingImpl extends ActivityMsgManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so IDs take slots 1 to 8. Each number has to match the cast that
        // reads it below.
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.title_rl, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.left_img_iv, 4);
        sViewsWithIds.put(R.id.tv_system_notice_switch, 5);
        sViewsWithIds.put(R.id.tv_integral_sign_switch, 6);
        sViewsWithIds.put(R.id.tv_push_swtich, 7);
        sViewsWithIds.put(R.id.tv_direct_push_swtich, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMsgManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the root plus the eight IDs above, and it must grow with any new entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMsgManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The switches are passed in superclass order, not slot order: slot 8
        // (tv_direct_push_swtich), then 6, 7 and 5. The casts cannot catch a mismatch here because
        // all four are SwitchButton.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (StatusBar) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (SwitchButton) bindings[8]
            , (SwitchButton) bindings[6]
            , (SwitchButton) bindings[7]
            , (SwitchButton) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 (0x1) is the only flag, so this dirties everything. requestRebind runs
                // outside the lock.
                mDirtyFlags = 0x1L;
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
        // The layout has no variable. Any variableId returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the superclass, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // After this locked read-and-clear, hasPendingBindings returns false until the next
            // invalidation.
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
