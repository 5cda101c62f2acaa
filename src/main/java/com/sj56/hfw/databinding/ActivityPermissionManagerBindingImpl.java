/*
 * Builds the concrete binding for activity_permission_manager. The public constructor has
 * mapBindings walk the root once into a 32-slot array. The private constructor casts the slots
 * into the thirty views and the title bar binding the parent expects, then links that title bar as
 * a child binding. The page repeats a row pattern: a ConstraintLayout, texts, a status text, an
 * iv_next image and a divider View. The location row spans slots 3 to 7, and camera, file, phone
 * and device take six slots each from 8 to 31. With no variables or observable fields, the only
 * state is one dirty flag.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sj56.hfw.R;

/**
 * Implementation of ActivityPermissionManagerBinding for activity_permission_manager: it maps the
 * views to their slots and binds no expressions.
 */
public class ActivityPermissionManagerBindingImpl extends ActivityPermissionManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 32 is one slot for the root, one for the included title bar and thirty for the ids
        // below, and it must equal the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[] {"activity_title_bar"},
            new int[] {1},
            new int[] {R.layout.activity_title_bar});
        sViewsWithIds = new SparseIntArray();
        // tv_service takes slot 2. The location row has no separate name text, so it fills only
        // slots 3 to 7, while camera runs from 8 to 13 and device from 26 to 31.
        sViewsWithIds.put(R.id.tv_service, 2);
        sViewsWithIds.put(R.id.cl_location_permission, 3);
        sViewsWithIds.put(R.id.tv_rule_1, 4);
        sViewsWithIds.put(R.id.tv_location_status, 5);
        sViewsWithIds.put(R.id.iv_next, 6);
        sViewsWithIds.put(R.id.view1, 7);
        sViewsWithIds.put(R.id.cl_camera_permission, 8);
        sViewsWithIds.put(R.id.tv_camera, 9);
        sViewsWithIds.put(R.id.tv_rule_2, 10);
        sViewsWithIds.put(R.id.tv_camera_status, 11);
        sViewsWithIds.put(R.id.iv_next2, 12);
        sViewsWithIds.put(R.id.view2, 13);
        sViewsWithIds.put(R.id.cl_file_permission, 14);
        sViewsWithIds.put(R.id.tv_file, 15);
        sViewsWithIds.put(R.id.tv_rule_3, 16);
        sViewsWithIds.put(R.id.tv_file_status, 17);
        sViewsWithIds.put(R.id.iv_next3, 18);
        sViewsWithIds.put(R.id.view3, 19);
        sViewsWithIds.put(R.id.cl_phone_permission, 20);
        sViewsWithIds.put(R.id.tv_phone, 21);
        sViewsWithIds.put(R.id.tv_rule_4, 22);
        sViewsWithIds.put(R.id.tv_phone_status, 23);
        sViewsWithIds.put(R.id.iv_next4, 24);
        sViewsWithIds.put(R.id.view4, 25);
        sViewsWithIds.put(R.id.cl_device_permission, 26);
        sViewsWithIds.put(R.id.tv_device, 27);
        sViewsWithIds.put(R.id.tv_rule_5, 28);
        sViewsWithIds.put(R.id.tv_device_status, 29);
        sViewsWithIds.put(R.id.iv_next5, 30);
        sViewsWithIds.put(R.id.view5, 31);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPermissionManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. The five rows
        // come first: camera 8, device 26, file 14, location 3, phone 20. Then come the images 6
        // to 30, the title bar at slot 1, the texts and the dividers. A wrong index casts the
        // wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[20]
            , (ImageView) bindings[6]
            , (ImageView) bindings[12]
            , (ImageView) bindings[18]
            , (ImageView) bindings[24]
            , (ImageView) bindings[30]
            , (ActivityTitleBarBinding) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[27]
            , (TextView) bindings[29]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[5]
            , (TextView) bindings[21]
            , (TextView) bindings[23]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[22]
            , (TextView) bindings[28]
            , (TextView) bindings[2]
            , (View) bindings[7]
            , (View) bindings[13]
            , (View) bindings[19]
            , (View) bindings[25]
            , (View) bindings[31]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // titleBar was filled by the parent constructor from bindings[1]; registering it as a
        // child routes its rebind requests through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag, invalidates the title bar too, and then schedules a rebind that runs
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding's flag is set or the title bar still has work, so one check covers
     * both.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the flag under the lock so hasPendingBindings turns false, then executes the title
     * bar's pending bindings; none of this layout's own views are written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
