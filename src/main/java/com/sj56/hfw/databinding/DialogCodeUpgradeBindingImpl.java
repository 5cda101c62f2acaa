/*
 * Concrete binding for dialog_code_upgrade: the root and eight id-bearing views take slots 0 to 8
 * of a nine-entry array that mapBindings fills. The constructor passes those views to the
 * superclass fields. With no includes, variables or observed fields, a binding pass only resets
 * the dirty flag.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

/**
 * Implementation of dialog_code_upgrade.
 */
public class DialogCodeUpgradeBindingImpl extends DialogCodeUpgradeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null because the layout has no include.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 8 go to ids; for example tv_upgrade_title takes slot 1 and becomes tvUpgradeTitle
    // through bindings[1].
    sViewsWithIds.put(R.id.tv_upgrade_title, 1);
    sViewsWithIds.put(R.id.tv_upgrade_code, 2);
    sViewsWithIds.put(R.id.tv_upgrade_size, 3);
    sViewsWithIds.put(R.id.tv_upgrade_content, 4);
    sViewsWithIds.put(R.id.tv_upgrade_warm_tips, 5);
    sViewsWithIds.put(R.id.pb_upgrade, 6);
    sViewsWithIds.put(R.id.tv_cancel, 7);
    sViewsWithIds.put(R.id.tv_confirm, 8);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public DialogCodeUpgradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 9 covers the root slot plus eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DialogCodeUpgradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow field order, so the slots appear as 6, 7, 8, 2, 4, 3, 1, 5.
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after every field is set; it flags the binding and schedules a first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // True from construction until the first pass clears the flag.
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
    // No observable fields are registered, so no field change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The only work in a pass is clearing the flags under the lock.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
