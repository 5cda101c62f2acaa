/*
 * Connects the new home fragment layout to FragmentNewHomeBinding. The constructor resolves the
 * FrameLayout root and 22 children by id, passes them in the parent's parameter order, and
 * requests a first binding pass. The one variable, vm, can be set by id through setVariable or
 * directly through setVm. A change reported on the watched view model marks bit 0x1 dirty.
 * mDirtyFlags is read and written under the instance lock, and executeBindings clears it without
 * updating any view.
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
import com.sj56.hfw.presentation.main.home.NewHomeViewModel;

public class FragmentNewHomeBindingImpl extends FragmentNewHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids map to slots 1 through 22, with slot 0 kept for the root; the 23 passed to mapBindings
    // covers all of them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_title_search, 1);
    sViewsWithIds.put(R.id.statusBar, 2);
    sViewsWithIds.put(R.id.home_ll_edit, 3);
    sViewsWithIds.put(R.id.tv_location, 4);
    sViewsWithIds.put(R.id.home_tv_edit, 5);
    sViewsWithIds.put(R.id.iv_stick, 6);
    sViewsWithIds.put(R.id.iv_scan, 7);
    sViewsWithIds.put(R.id.rv_content, 8);
    sViewsWithIds.put(R.id.rl_no_data, 9);
    sViewsWithIds.put(R.id.iv_no_data, 10);
    sViewsWithIds.put(R.id.tv_no_data, 11);
    sViewsWithIds.put(R.id.ll_login_tips, 12);
    sViewsWithIds.put(R.id.tv_score, 13);
    sViewsWithIds.put(R.id.tv_get_code, 14);
    sViewsWithIds.put(R.id.tv_close, 15);
    sViewsWithIds.put(R.id.prompt_message_ll, 16);
    sViewsWithIds.put(R.id.message_tv, 17);
    sViewsWithIds.put(R.id.rl_no_net, 18);
    sViewsWithIds.put(R.id.iv_no_net, 19);
    sViewsWithIds.put(R.id.tv_no_net, 20);
    sViewsWithIds.put(R.id.reloading_tv, 21);
    sViewsWithIds.put(R.id.iv_back_up, 22);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public FragmentNewHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private FragmentNewHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 declares one watched local field, the view model at index 0 that onFieldChange
    // handles; the arguments after it follow the parent's parameter order, so homeLlEdit comes
    // from slot 3 and ivBackUp from slot 22.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[17]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[21]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[18]
        , (com.sj56.hfw.vendor.customrefresh.XRecyclerView) bindings[8]
        , (com.sj56.hfw.widget.statusbar.StatusBar) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[13]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit just above the vm flag, so it marks a full rebind rather than a change to
        // vm alone.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 5 is the id of the "vm" variable
    if (5 == variableId) {
      // The cast throws ClassCastException if a non-null value of another type arrives under the
      // vm id.
      setVm((com.sj56.hfw.presentation.main.home.NewHomeViewModel) variable);
    }
    else {
      // Returning false tells the caller that the id does not belong to this layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable NewHomeViewModel Vm) {
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the watched view model; any other index is ignored and reports no
        // change.
        return onChangeVm((com.sj56.hfw.presentation.main.home.NewHomeViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeVm(NewHomeViewModel Vm, int fieldId) {
    // Only property id 0 counts as a change: a notification with fieldId 0 moves mDirtyFlags from
    // 0 to 0x1 and returns true, while any other id returns false and leaves the flags as they
    // are.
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
  flag mapping end*/
}
