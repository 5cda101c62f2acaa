/*
 * Builds the company-detail binding from the inflated tree: nine view ids map to slots 1 to 9,
 * mapBindings fills a ten-slot array, and the private constructor casts each slot into the
 * superclass. It keeps two dirty bits, 0x1 for the vm and 0x2 for a full invalidation.
 * invalidateAll sets 0x2 and requests a rebind, onChangeVm ORs in 0x1, and executeBindings clears
 * both without writing to any view.
 */
package com.sj56.hfw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sj56.hfw.R;

public class ActivityCompanyDetailBindingImpl extends ActivityCompanyDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.title_rl, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.left_img_iv, 4);
        sViewsWithIds.put(R.id.rl_right_toolbar, 5);
        sViewsWithIds.put(R.id.iv_title_more, 6);
        sViewsWithIds.put(R.id.iv_title_close, 7);
        sViewsWithIds.put(R.id.tv_marquee, 8);
        sViewsWithIds.put(R.id.main_web, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCompanyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCompanyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, local slot 0, which onFieldChange maps to the vm. Slot 9, the
        // LollipopFixedWebView, becomes the fourth view argument.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.sj56.hfw.widget.LollipopFixedWebView) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.sj56.hfw.widget.statusbar.StatusBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.sj56.hfw.widget.MarqueeTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last, so the first rebind runs with every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the full-invalidation bit; it replaces the all-ones start value
                // rather than adding to it.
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
        // Only id 5 reaches setVm; any other id returns false, so the caller knows it was not
        // handled.
        if (5 == variableId) {
            setVm((com.sj56.hfw.presentation.WebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.sj56.hfw.presentation.WebViewViewModel Vm) {
        // Stores the model only; no dirty bit is set and no rebind is requested here.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the vm, per the flag table at the end of the class.
                return onChangeVm((com.sj56.hfw.presentation.WebViewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.sj56.hfw.presentation.WebViewViewModel Vm, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole object changed; any other field id is ignored and returns
            // false.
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
        synchronized(this) {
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
