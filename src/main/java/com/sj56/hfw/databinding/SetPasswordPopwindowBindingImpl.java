/*
 * Connects set_password_popwindow's views to the fields of its parent binding; there are no
 * variables, expressions or listeners. The id table sends five views to slots 1–5 of the
 * mapBindings array, and the root FrameLayout sits at slot 0. The private constructor casts the
 * slots in the parent's parameter order. The dirty flag only drives the base class's rebind
 * protocol, and executeBindings clears it without touching a view.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.widget.SeparatedEditText;

/**
 * Implementation of set_password_popwindow.
 */
public class SetPasswordPopwindowBindingImpl extends SetPasswordPopwindowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // For example, pay_word goes to bindings[3], which is cast to SeparatedEditText and passed as
    // the parent's first view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_close, 1);
    sViewsWithIds.put(R.id.tv_pay_money, 2);
    sViewsWithIds.put(R.id.pay_word, 3);
    sViewsWithIds.put(R.id.tv_pwd_error_tips, 4);
    sViewsWithIds.put(R.id.tv_forgot_pwd, 5);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public SetPasswordPopwindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 6 slots: the root plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SetPasswordPopwindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SeparatedEditText) bindings[3]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root's tag, then setRootTag links the root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This replaces the all-ones starting value of mDirtyFlags with 0x1L.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero flag keeps hasPendingBindings true until the next executeBindings.
      mDirtyFlags = 0x1L;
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
    return variableSet;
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
      // Resets the flags to zero under the lock; there are no views to update.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
