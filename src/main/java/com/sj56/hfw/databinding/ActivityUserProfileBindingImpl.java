/*
 * Builds the activity_user_profile binding, which includes the activity_title_bar layout as a
 * child binding. mapBindings fills fifteen slots: the root in slot 0, the included title bar
 * binding in slot 1, and the ID-mapped views in slots 2 to 14. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also reach the title bar binding, so the two bindings
 * stay in step.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sj56.hfw.R;

/**
 * Implementation of activity_user_profile.
 */
public class ActivityUserProfileBindingImpl extends ActivityUserProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // Include index 0 marks the root view (slot 0) as the parent of the include. The include's
    // binding goes to slot 1 and is inflated from R.layout.activity_title_bar. The IncludedLayouts
    // size of 15 equals the slot count passed to mapBindings.
    sIncludes.setIncludes(0, 
        new String[] {"activity_title_bar"},
        new int[] {1},
        new int[] {R.layout.activity_title_bar});
    // Numbering starts at 2 because slots 0 and 1 already hold the root and the included binding.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_resume_percent, 2);
    sViewsWithIds.put(R.id.et_name, 3);
    sViewsWithIds.put(R.id.rg_sex, 4);
    sViewsWithIds.put(R.id.rb_male, 5);
    sViewsWithIds.put(R.id.rb_female, 6);
    sViewsWithIds.put(R.id.tv_age, 7);
    sViewsWithIds.put(R.id.tv_phone_num, 8);
    sViewsWithIds.put(R.id.tv_education, 9);
    sViewsWithIds.put(R.id.tv_work_years, 10);
    sViewsWithIds.put(R.id.tv_expire_salary, 11);
    sViewsWithIds.put(R.id.tv_expire_work, 12);
    sViewsWithIds.put(R.id.tv_expire_work_address, 13);
    sViewsWithIds.put(R.id.tv_save, 14);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final ActivityTitleBarBinding mboundView1;

  public ActivityUserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityUserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[3]
        , (RadioButton) bindings[6]
        , (RadioButton) bindings[5]
        , (RadioGroup) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[14]
        , (TextView) bindings[10]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 1 holds a binding object, not a view. setContainedBinding registers this binding as the
    // child's container, so a rebind requested on the title bar is routed through this binding.
    this.mboundView1 = (ActivityTitleBarBinding) bindings[1];
    setContainedBinding(this.mboundView1);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The title bar is invalidated as well, so the next pass also rebinds it through
    // executeBindingsOn.
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending change in the title bar alone still counts, so this method reports work left in
    // either binding.
    if (mboundView1.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the same owner down lets lifecycle-aware data in the title bar binding follow this
    // screen's lifecycle.
    mboundView1.setLifecycleOwner(lifecycleOwner);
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
    // Runs the title bar's pending bindings within this pass, after this binding's own flags are
    // cleared.
    executeBindingsOn(mboundView1);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
