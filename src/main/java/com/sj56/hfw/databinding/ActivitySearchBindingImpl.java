/*
 * Implements the search layout binding: it fills the fifteen view fields from a mapped view tree,
 * stores the SearchViewModel passed by variable id, and tracks pending work in a dirty bit mask.
 * invalidateAll sets the full-rebind bit and schedules a rebind; a change reported on field slot 0
 * sets bit 0x1; executeBindings clears the mask and writes no view values.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.search.SearchViewModel;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;
import com.sj56.hfw.widget.statusbar.StatusBar;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {


    /**
     * No included layouts, so every slot besides the root comes from the id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.ll_title, 2);
        sViewsWithIds.put(R.id.title_rl, 3);
        sViewsWithIds.put(R.id.left_img_iv, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.cet_search, 6);
        sViewsWithIds.put(R.id.ll_filter_item, 7);
        sViewsWithIds.put(R.id.tv_salary, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.tv_visit, 10);
        sViewsWithIds.put(R.id.tv_distance, 11);
        sViewsWithIds.put(R.id.tv_permisson, 12);
        sViewsWithIds.put(R.id.ll_no_data, 13);
        sViewsWithIds.put(R.id.message_tv, 14);
        sViewsWithIds.put(R.id.rv_release, 15);
    }

    /**
     * 0x1 marks a view-model change and 0x2 a full invalidation; -1 sets all bits, so the binding
     * counts as pending before its first pass.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root at 0 plus the fifteen ids at 1 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field slot. The casts follow superclass parameter order: cet_search maps
        // to 6, so bindings[6] becomes the EditText passed first.
        super(bindingComponent, root, 1
            , (EditText) bindings[6]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[14]
            , (LFRecyclerView) bindings[15]
            , (StatusBar) bindings[1]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapping has used it, then setRootTag attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier 0x1 bit rather than adding to it.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 5 is the generated id of the "vm" variable
        if (5 == variableId) {
            setVm((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SearchViewModel Vm) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable field, the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((SearchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(SearchViewModel Vm, int fieldId) {
        // Only field id 0, the whole-object change, sets the bit; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is read from mVm here, so clearing the mask is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
