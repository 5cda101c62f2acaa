/*
 * Connects the scan-code login layout's views to its binding's typed fields and tracks pending
 * rebinds with a bit mask. The constructor maps the view tree once into 11 slots, hands them to
 * the superclass, tags the root and calls invalidateAll, which sets a dirty bit and schedules a
 * rebind. A change reported on field slot 0 sets bit 0x1, and executeBindings clears every bit and
 * writes to no view.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.auth.qrcode.login.ScanCodeLoginViewModel;
import com.sj56.hfw.widget.statusbar.StatusBar;

public class ActivityScanCodeLoginBindingImpl extends ActivityScanCodeLoginBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so the ids
     * start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.title_rl, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.left_img_iv, 4);
        sViewsWithIds.put(R.id.ll_connecting, 5);
        sViewsWithIds.put(R.id.tv_connecting_ensure_tips, 6);
        sViewsWithIds.put(R.id.tv_qr_code_overdue_tips, 7);
        sViewsWithIds.put(R.id.ll_no_permission, 8);
        sViewsWithIds.put(R.id.tv_ensure, 9);
        sViewsWithIds.put(R.id.tv_cancel_login, 10);
    }

    /**
     * Bit 0x1 marks a view-model change and 0x2 a full invalidation; starting at -1 sets every
     * bit, so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public ActivityScanCodeLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 11 is the root slot plus the ten ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityScanCodeLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot, the one onFieldChange handles as slot 0. Each
        // cast takes the slot the id table gives: R.id.title_tv maps to 3, so bindings[3] is
        // passed as a TextView.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (StatusBar) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so an earlier 0x1 bit is replaced by the
                // full-invalidation bit.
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
            setVm((ScanCodeLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ScanCodeLoginViewModel Vm) {
        // Only stores the reference; no dirty bit is set and no rebind is requested here.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((ScanCodeLoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ScanCodeLoginViewModel Vm, int fieldId) {
        // Only field id 0, the whole-object change, is handled; other ids return false and leave
        // the flags alone.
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
            mDirtyFlags = 0;
        }
    }
}
