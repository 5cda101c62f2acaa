/*
 * Supplies the views of the activity_drawpay_success layout to ActivityDrawpaySuccessBinding.
 * Thirteen ids map to slots 1 to 13, mapBindings fills a 14-entry array whose slot 0 is the root
 * FrameLayout, and the private constructor casts each slot into its field. A single dirty-flag
 * word, read and written under this object's lock, records pending work: invalidateAll and a
 * whole-object vm change set bits, executeBindings clears it, and hasPendingBindings tests it.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.user.mypay.DrawPaySuccessViewModel;

public class ActivityDrawpaySuccessBindingImpl extends ActivityDrawpaySuccessBinding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots must stay below the 14 given to mapBindings, and slot 0 is left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.help_ll, 1);
    sViewsWithIds.put(R.id.statusBar, 2);
    sViewsWithIds.put(R.id.title_rl, 3);
    sViewsWithIds.put(R.id.title_tv, 4);
    sViewsWithIds.put(R.id.left_img_iv, 5);
    sViewsWithIds.put(R.id.iv_pay_type, 6);
    sViewsWithIds.put(R.id.tv_pay_success, 7);
    sViewsWithIds.put(R.id.tv_pay_design, 8);
    sViewsWithIds.put(R.id.tv_statu_title, 9);
    sViewsWithIds.put(R.id.tv_status, 10);
    sViewsWithIds.put(R.id.tv_time, 11);
    sViewsWithIds.put(R.id.tv_launch_name, 12);
    sViewsWithIds.put(R.id.iv_draw_success, 13);
  }

  // views
  @NonNull

  private final FrameLayout rootFrame;

  public ActivityDrawpaySuccessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 is the highest slot, 13, plus one for the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityDrawpaySuccessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order must follow the parent constructor's fields, not the slot order. For example,
    // R.id.tv_launch_name is slot 12 and becomes tvLaunchName, the eighth view argument. The
    // leading 1 is the single observable slot handled in onFieldChange.
    super(bindingComponent, root, 1, (android.widget.LinearLayout) bindings[1], (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[6], (android.widget.LinearLayout) bindings[5], (com.sj56.hfw.widget.statusbar.StatusBar) bindings[2], (android.widget.RelativeLayout) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11]);
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    // Leaves bit 0x2 set, so the binding reports pending work until the first executeBindings
    // runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning replaces any vm bit already set.
      mDirtyFlags = 0x2;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 5 is the only variable accepted; a null value still goes to setVm, and any other id
    // returns false.
    if (5 == variableId) {
      setVm((com.sj56.hfw.presentation.user.mypay.DrawPaySuccessViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable DrawPaySuccessViewModel Vm) {
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      return onChangeVm((com.sj56.hfw.presentation.user.mypay.DrawPaySuccessViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVm(DrawPaySuccessViewModel Vm, int fieldId) {
    // Field id 0 marks a change to the whole view model: bit 0x1 is set and true tells the base
    // class to rebind; other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the word under the lock is the whole pass, so hasPendingBindings turns false
      // afterward.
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
