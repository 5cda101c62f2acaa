/*
 * Maps the wallet layout's views into the base-class fields and tracks a view model that no
 * expression reads. There are two dirty bits: 0x1 when the model reports field 0 changed, and 0x2
 * for the full refresh set by invalidateAll. setVariable accepts only id 5. executeBindings just
 * clears the flags, so no view is updated from the model.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

public class ActivityMyWallet4BindingImpl extends ActivityMyWallet4Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 8; slot 0 is the root ScrollView, read separately by the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.title_rl, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.left_img_iv, 4);
        sViewsWithIds.put(R.id.tv_marquee, 5);
        sViewsWithIds.put(R.id.tab_tixian, 6);
        sViewsWithIds.put(R.id.vp_tixian, 7);
        sViewsWithIds.put(R.id.iv_loading, 8);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityMyWallet4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMyWallet4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the view model. Slots are
        // reordered to the parent's parameter order, so the loading container from slot 8 comes
        // first.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (com.sj56.hfw.widget.statusbar.StatusBar) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.sj56.hfw.widget.MarqueeTextView) bindings[5]
            , (com.sj56.hfw.widget.NoScrollViewPager) bindings[7]
            );
        // The root here is a ScrollView, so the cast depends on the layout's outermost element
        // keeping that type.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the refresh bit 0x2 and schedules a rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is recognised; anything else returns false so the caller knows the variable
        // belongs elsewhere.
        if (5 == variableId) {
            setVm((com.sj56.hfw.presentation.user.mypay.MyPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.sj56.hfw.presentation.user.mypay.MyPayViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the view model; any other id is ignored and returns false.
            case 0 :
                return onChangeVm((com.sj56.hfw.presentation.user.mypay.MyPayViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.sj56.hfw.presentation.user.mypay.MyPayViewModel Vm, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1, and returning true asks for a rebind; other field ids are
            // ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to zero under the lock; nothing else runs because no view reads the
        // model.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
