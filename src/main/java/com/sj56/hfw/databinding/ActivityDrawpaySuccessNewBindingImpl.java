/*
 * Supplies the views of the activity_drawpay_success_new layout to
 * ActivityDrawpaySuccessNewBinding. Seventeen ids map to slots 1 to 17, mapBindings fills an
 * 18-entry array with the root FrameLayout at slot 0, and the private constructor casts each slot
 * into the parent's fields. One dirty-flag word, guarded by this object's lock, tracks pending
 * work: invalidateAll sets 0x2, a whole-object vm change ORs in 0x1, executeBindings resets it to
 * zero, and hasPendingBindings tests for any bit.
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

public class ActivityDrawpaySuccessNewBindingImpl extends ActivityDrawpaySuccessNewBinding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each entry pairs a view id with its slot; slot 0 is reserved for the root, and slots must
    // stay below 18.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.help_ll, 1);
    sViewsWithIds.put(R.id.statusBar, 2);
    sViewsWithIds.put(R.id.title_rl, 3);
    sViewsWithIds.put(R.id.title_tv, 4);
    sViewsWithIds.put(R.id.left_img_iv, 5);
    sViewsWithIds.put(R.id.iv_pay_status, 6);
    sViewsWithIds.put(R.id.tv_pay_status, 7);
    sViewsWithIds.put(R.id.tv_pay_design, 8);
    sViewsWithIds.put(R.id.ll_withdraw_info_item, 9);
    sViewsWithIds.put(R.id.tv_withdraw_money, 10);
    sViewsWithIds.put(R.id.tv_withdraw_type, 11);
    sViewsWithIds.put(R.id.tv_apply_time, 12);
    sViewsWithIds.put(R.id.rl_success_time, 13);
    sViewsWithIds.put(R.id.tv_success_time, 14);
    sViewsWithIds.put(R.id.ll_fail_desc_item, 15);
    sViewsWithIds.put(R.id.tv_desc, 16);
    sViewsWithIds.put(R.id.iv_draw_success, 17);
  }

  // views
  @NonNull

  private final FrameLayout rootFrame;

  public ActivityDrawpaySuccessNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 18 covers slots 0 to 17.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ActivityDrawpaySuccessNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast in the parent's field order. R.id.tv_desc is slot 16 and becomes tvDesc, the
    // twelfth view argument, while R.id.iv_draw_success at slot 17 is the second. A cast to the
    // wrong widget type throws ClassCastException here.
    super(bindingComponent, root, 1, (android.widget.LinearLayout) bindings[1], (android.widget.ImageView) bindings[17], (android.widget.ImageView) bindings[6], (android.widget.LinearLayout) bindings[5], (android.widget.LinearLayout) bindings[15], (android.widget.LinearLayout) bindings[9], (android.widget.RelativeLayout) bindings[13], (com.sj56.hfw.widget.statusbar.StatusBar) bindings[2], (android.widget.RelativeLayout) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11]);
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    // Clears the root frame's tag before setRootTag ties the root view to this binding.
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 bit is dropped and only 0x2 remains until the
      // next pass.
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
    // Id 5 is the only variable accepted, null included; any other id returns false.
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
      // Only observable slot 0 exists, matching the count of 1 given to the base class.
      return onChangeVm((com.sj56.hfw.presentation.user.mypay.DrawPaySuccessViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVm(DrawPaySuccessViewModel Vm, int fieldId) {
    // Field id 0 means the whole model changed and returns true so the base class rebinds; other
    // ids are ignored and return false.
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
      // Clearing the word is all this pass does, so hasPendingBindings turns false afterward.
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
