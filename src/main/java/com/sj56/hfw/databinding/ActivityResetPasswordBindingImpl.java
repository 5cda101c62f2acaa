/*
 * Fills the activity_reset_password view fields from the mapped hierarchy and handles the layout's
 * one variable, a ResetPasswordViewModel, through setVariable and setVm. There are two dirty bits.
 * Bit 0x1 belongs to vm, and bit 0x2 marks a full rebind, which invalidateAll sets.
 * executeBindings reads and clears the bits and applies nothing else.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.auth.login.reset_psd.ResetPasswordViewModel;
import com.sj56.hfw.widget.ClearEditText;

/**
 * Implementation of activity_reset_password.
 */
public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root. For example, R.id.et_code at slot 3 becomes etCode, the first view the
    // superclass constructor takes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.left_img_iv, 1);
    sViewsWithIds.put(R.id.telNum_et, 2);
    sViewsWithIds.put(R.id.et_code, 3);
    sViewsWithIds.put(R.id.login_bt_main, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 5 covers the root and slots 1 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ClearEditText) bindings[3]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[4]
        , (ClearEditText) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets bit 0x2, the full-rebind bit in the flag mapping, and leaves bit 0x1 for vm.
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
    // Only id 5 is handled: its value is cast to ResetPasswordViewModel, so a value of another
    // type throws ClassCastException. Every other id returns false.
    if (5 == variableId) {
      setVm((ResetPasswordViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable ResetPasswordViewModel Vm) {
    // Stores the model for getVm to return; null is accepted.
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are read and zeroed together under the lock, so a bit set meanwhile by
      // invalidateAll is not lost.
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
