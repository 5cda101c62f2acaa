/*
 * Concrete binding that locates each view of activity_about once and hands it to
 * ActivityAboutBinding's constructor. A static table maps eleven view ids to slots 1 to 11 of the
 * array mapBindings fills, slot 0 being the root LinearLayout. The dirty-flag methods keep the
 * rebind cycle but bind no expressions, so executeBindings only clears the flag.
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

import com.sj56.hfw.R;

/**
 * Implementation of ActivityAboutBinding for activity_about: it maps the views to their slots and
 * binds no expressions.
 */
public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers are the indexes the private constructor reads back; changing one
        // means changing the matching cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back_toolbar, 1);
        sViewsWithIds.put(R.id.code_tv, 2);
        sViewsWithIds.put(R.id.ll_check_update, 3);
        sViewsWithIds.put(R.id.iv_update_code, 4);
        sViewsWithIds.put(R.id.ll_official_website, 5);
        sViewsWithIds.put(R.id.ll_wechat_public_account, 6);
        sViewsWithIds.put(R.id.ll_certification, 7);
        sViewsWithIds.put(R.id.tv_function_introduction, 8);
        sViewsWithIds.put(R.id.tv_to_score, 9);
        sViewsWithIds.put(R.id.tv_contact_service, 10);
        sViewsWithIds.put(R.id.tv_icp_num, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root in slot 0 plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slot indexes jump around,
        // e.g. codeTv comes first but from slot 2 because code_tv was mapped to 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, which ends in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones, but from here on only bit 0x1 is used, the single
                // flag mapped to null below.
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
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with no observed fields, every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock is the whole body, so a call only ends
            // the pending state that hasPendingBindings reports.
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
