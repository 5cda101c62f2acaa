/*
 * Binds the web-view screen's layout to its views and to a WebViewViewModel reference. The public
 * constructor has mapBindings walk the root and fill a ten-slot array. The private constructor
 * casts those entries and hands them to the abstract parent's view fields. A single long,
 * mDirtyFlags, guarded by synchronized(this), records pending work: invalidateAll and onChangeVm
 * set bits in it, hasPendingBindings reads it, and executeBindings clears it without writing to
 * any view.
 */
package com.sj56.hfw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

public class ActivityMyWebViewBindingImpl extends ActivityMyWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so these ids take
     * slots 1 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.title_rl, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.left_img_iv, 4);
        sViewsWithIds.put(R.id.rl_close, 5);
        sViewsWithIds.put(R.id.iv_title_more, 6);
        sViewsWithIds.put(R.id.iv_title_close, 7);
        sViewsWithIds.put(R.id.tv_marquee, 8);
        sViewsWithIds.put(R.id.main_web, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 must be the highest slot in sViewsWithIds plus one, or mapBindings has no
        // slot for main_web at index 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMyWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, the view model at index 0 that onFieldChange
        // handles; each cast must match its slot, e.g. slot 9 is the LollipopFixedWebView and slot
        // 7 the close icon passed first.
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
        // After the root LinearLayout from slot 0 has its tag cleared, setRootTag records this
        // binding on the root view.
        setRootTag(root);
        // Replaces the all-ones initial flags with just bit 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the null flag in the mapping below; assigning rather than OR-ing
                // drops a pending vm bit, so 0x3 becomes 0x2.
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
        // Any id other than the vm one leaves the binding untouched and reports false, telling the
        // caller the variable does not belong to this layout.
        boolean variableSet = true;
        // 5 is the generated id of the "vm" variable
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
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the view model; any other index returns false, meaning the
                // change was not taken.
                return onChangeVm((com.sj56.hfw.presentation.WebViewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.sj56.hfw.presentation.WebViewViewModel Vm, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks vm as changed, and OR keeps any other pending bit, so 0x2
                    // becomes 0x3; field ids other than 0 return false and set nothing.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression reads the view model, so executing only clears every flag, after which
            // hasPendingBindings returns false.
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
