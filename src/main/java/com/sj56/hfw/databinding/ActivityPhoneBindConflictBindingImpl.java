/*
 * Builds the concrete conflict-screen binding. mapBindings walks the root once and files each
 * id-tagged view into an 18-slot array, and the private constructor casts the slots into the
 * parent's seventeen fields. The layout has no include, variables or observable fields, so the
 * only state is one dirty flag. invalidateAll sets that flag and schedules a rebind,
 * executeBindings clears it without touching any view, and hasPendingBindings reports whether it
 * is still set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.widget.statusbar.StatusBar;

/**
 * Implementation of ActivityPhoneBindConflictBinding for activity_phone_bind_conflict: it maps the
 * views to their slots and binds no expressions.
 */
public class ActivityPhoneBindConflictBindingImpl extends ActivityPhoneBindConflictBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives a null include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slots 1 to 17 take the seventeen ids, giving the 18 passed to
        // mapBindings. For example, tv_ensure goes to bindings[17], which becomes tvEnsure.
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.title_rl, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.left_img_iv, 4);
        sViewsWithIds.put(R.id.tv_conflict_account, 5);
        sViewsWithIds.put(R.id.iv_head, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_id, 8);
        sViewsWithIds.put(R.id.tv_register_time, 9);
        sViewsWithIds.put(R.id.tv_un_verify, 10);
        sViewsWithIds.put(R.id.iv_head_conflict, 11);
        sViewsWithIds.put(R.id.tv_name_conflict, 12);
        sViewsWithIds.put(R.id.tv_id_conflict, 13);
        sViewsWithIds.put(R.id.tv_register_time_conflict, 14);
        sViewsWithIds.put(R.id.tv_verify, 15);
        sViewsWithIds.put(R.id.recyclerview, 16);
        sViewsWithIds.put(R.id.tv_ensure, 17);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPhoneBindConflictBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneBindConflictBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots appear out of order because the arguments follow the parent's parameters: ivHead
        // is slot 6, ivHeadConflict slot 11 and tvVerify slot 15. Each cast must match that view's
        // type in the layout, or a ClassCastException follows.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[16]
            , (StatusBar) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[15]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then stores this binding on the
        // root under a separate key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules a rebind, whose executeBindings has nothing to write but
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that executeBindings takes, so a check made during a
     * rebind sees either the set value or the cleared one.
     */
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only swaps the flag to 0 under the lock; there are no expressions, so no view changes here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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
