/*
 * Wires the views of the activity_hourly_payment_detail layout into the abstract binding and hands
 * rebinding down to an included title bar binding. mapBindings fills an 8-slot array. Slot 0 is
 * the root LinearLayout, slot 1 is the included title bar binding, and slots 2 to 7 are the views
 * listed in sViewsWithIds. The layout declares no variables, so the single dirty bit only marks a
 * pending full refresh. executeBindings clears that bit and rebinds the child.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

public class ActivityHourlyPaymentDetailBindingImpl extends ActivityHourlyPaymentDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits in slot 0, the root. Its binding is stored in slot 1 and is built from
        // the activity_title_bar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"activity_title_bar"},
            new int[] {1},
            new int[] {R.layout.activity_title_bar});
        // Maps each view id to an array slot, so that mapBindings stores the view at the index the
        // constructor reads back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_select_time, 2);
        sViewsWithIds.put(R.id.tv_select_time, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.rl_no_data, 5);
        sViewsWithIds.put(R.id.iv_no_data, 6);
        sViewsWithIds.put(R.id.tv_no_data, 7);
    }
    private final android.widget.LinearLayout mboundView0;
    private final com.sj56.hfw.databinding.ActivityTitleBarBinding mboundView01;

    public ActivityHourlyPaymentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The casts depend on slot numbers matching sViewsWithIds. For example, slot 6 holds
     * iv_no_data and is passed on as ivNoData.
     */
    private ActivityHourlyPaymentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.sj56.hfw.widget.recyclerview.LFRecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView01 = (com.sj56.hfw.databinding.ActivityTitleBarBinding) bindings[1];
        // Registering the child lets this binding carry the title bar's pending work into its own
        // binding pass.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and any nonzero value makes hasPendingBindings return
                // true.
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated as well, so one refresh covers the whole tree.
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
        // A pending rebind in the included title bar counts as pending here too, even when this
        // binding's own flags are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child must get the same owner, or the title bar would not observe lifecycle-aware
        // data.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    /**
     * All bits start set. The constructor's invalidateAll then narrows them to 0x1 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
