/*
 * Builds the concrete picture-preview binding. mapBindings walks the root once into a two-slot
 * array, with the FrameLayout root at 0 and iv_picture at 1, and the private constructor casts
 * slot 1 to the parent's PhotoView field. With no include, variables or observable fields, the
 * binding keeps only one dirty flag, which invalidateAll sets and executeBindings clears without
 * writing to any view.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import uk.co.senab.photoview.PhotoView;

import com.sj56.hfw.R;

/**
 * Implementation of ActivityPicturePreviewBinding for activity_picture_preview: it maps the views
 * to their slots and binds no expressions.
 */
public class ActivityPicturePreviewBindingImpl extends ActivityPicturePreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 becomes ivPicture, and the count 2 passed to mapBindings covers it plus the root
        // in slot 0.
        sViewsWithIds.put(R.id.iv_picture, 1);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityPicturePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityPicturePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PhotoView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's plain tag is cleared once mapping is done; setRootTag then keeps this binding
        // on the root under its own key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * No variables exist, so any id is accepted, nothing is stored, and true comes back.
     */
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
