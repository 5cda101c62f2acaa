/*
 * Connects an inflated activity_update_telephone layout to its binding. The static table gives
 * each view ID a slot, and the constructor casts those slots into the base class view fields. The
 * one bindable variable is an UpdateTelephoneViewModle, which setVariable and setVm accept.
 * invalidateAll, hasPendingBindings and executeBindings each read or write mDirtyFlags while
 * holding the instance lock.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.user.updateTelephone.UpdateTelephoneViewModle;
import com.sj56.hfw.widget.ClearEditText;

/**
 * Implementation of activity_update_telephone.
 */
public class ActivityUpdateTelephoneBindingImpl extends ActivityUpdateTelephoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots start at 1 because mapBindings puts the root view in slot 0, so eight IDs plus the
    // root give the nine slots requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.left_img_iv, 1);
    sViewsWithIds.put(R.id.tv_tel, 2);
    sViewsWithIds.put(R.id.telNum_et, 3);
    sViewsWithIds.put(R.id.et_img_code, 4);
    sViewsWithIds.put(R.id.iv_img_code, 5);
    sViewsWithIds.put(R.id.et_code, 6);
    sViewsWithIds.put(R.id.tv_get_code, 7);
    sViewsWithIds.put(R.id.tv_telephone_confirm, 8);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityUpdateTelephoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityUpdateTelephoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's parameter order, not slot order. So the first
    // one is bindings[6] (et_code), the second is bindings[4] (et_img_code), and so on, each
    // matching the slot its ID was given in the static table.
    super(bindingComponent, root, 0
        , (ClearEditText) bindings[6]
        , (ClearEditText) bindings[4]
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[1]
        , (ClearEditText) bindings[3]
        , (TextView) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[8]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Field initializers have already set mDirtyFlags to all ones once super() returned. This call
    // narrows it to 0x2L and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only variable id 5 is accepted. Its value is cast, so an object of another type throws
    // ClassCastException, while null passes through. Any other id returns false and changes
    // nothing.
    if (5 == variableId) {
      setVm((UpdateTelephoneViewModle) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable UpdateTelephoneViewModle Vm) {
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
