/*
 * Concrete binding for the proving-personal layout. mapBindings fills a sixteen-slot array from
 * the inflated tree using the id table, and the private constructor casts those slots to their
 * widget types for the base class. Two dirty bits are kept: 0x1 for a change reported on the view
 * model and 0x2 for a full invalidation. onFieldChange routes changes of local field 0 to
 * onChangeVm. executeBindings binds no expressions, so each pass only clears the flags.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.user.mypay.forgetPayPsd.PersonalInformationProvingViewModel;
import com.sj56.hfw.widget.ClearEditText;
import com.sj56.hfw.widget.statusbar.StatusBar;

public class ActivityProvingPersonalBindingImpl extends ActivityProvingPersonalBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1–15 here must line up with the bindings[] indexes in the constructor; slot 0 is the
    // root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBar, 1);
    sViewsWithIds.put(R.id.title_rl, 2);
    sViewsWithIds.put(R.id.left_img_iv, 3);
    sViewsWithIds.put(R.id.title_tv, 4);
    sViewsWithIds.put(R.id.tv_name, 5);
    sViewsWithIds.put(R.id.tv_place, 6);
    sViewsWithIds.put(R.id.tv_code_num, 7);
    sViewsWithIds.put(R.id.rl_placedetail, 8);
    sViewsWithIds.put(R.id.tv_place_detail, 9);
    sViewsWithIds.put(R.id.et_telPhone_num, 10);
    sViewsWithIds.put(R.id.rl_private_code, 11);
    sViewsWithIds.put(R.id.tv_private, 12);
    sViewsWithIds.put(R.id.et_private_code, 13);
    sViewsWithIds.put(R.id.get_code, 14);
    sViewsWithIds.put(R.id.tv_next, 15);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityProvingPersonalBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is the array size: root slot 0 plus the fifteen id slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityProvingPersonalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 declares a single observed local field, id 0, which onFieldChange treats as the view
    // model.
    super(bindingComponent, root, 1
        , (ClearEditText) bindings[13]
        , (TextView) bindings[10]
        , (TextView) bindings[14]
        , (LinearLayout) bindings[3]
        , (RelativeLayout) bindings[8]
        , (RelativeLayout) bindings[11]
        , (StatusBar) bindings[1]
        , (RelativeLayout) bindings[2]
        , (TextView) bindings[4]
        , (ClearEditText) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[15]
        , (TextView) bindings[6]
        , (TextView) bindings[9]
        , (TextView) bindings[12]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Sets only 0x2, the full-invalidation bit, replacing the all-ones starting value.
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
    // 5 is the id this binding uses for vm; any other id is reported as not handled by returning
    // false.
    if (5 == variableId) {
      setVm((PersonalInformationProvingViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVm(@Nullable PersonalInformationProvingViewModel Vm) {
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists, so every other id falls through to false.
    switch (localFieldId) {
      case 0 :
        return onChangeVm((PersonalInformationProvingViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(PersonalInformationProvingViewModel Vm, int fieldId) {
    // Only fieldId 0, a change of the whole object, marks bit 0x1 and returns true so the base
    // class treats it as relevant; any other property id is ignored.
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
      // With nothing bound, clearing the flags leaves hasPendingBindings false until the next
      // change or invalidation.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Vm
      flag 1 (0x2L): null
  flag mapping end*/
}
