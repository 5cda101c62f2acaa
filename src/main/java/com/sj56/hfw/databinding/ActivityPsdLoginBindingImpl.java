/*
 * Concrete binding for the password-login layout that turns taps on five views into calls to the
 * presenter. The constructor casts the mapped slots to the base fields, creates five
 * OnClickListener wrappers numbered 1–5, and then invalidates. The first executeBindings sees bit
 * 0x4 and attaches the wrappers. Each wrapper reports back through _internalCallbackOnClick with
 * its number, and every number leads to presenter.onClick with the tapped view. setPresenter sets
 * bit 0x2, notifies property 3 and requests a rebind, while view-model changes set bit 0x1.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.generated.callback.OnClickListener;
import com.sj56.hfw.presentation.auth.login.psd_login.PsdLoginPresenter;
import com.sj56.hfw.presentation.auth.login.psd_login.PsdLoginViewModel;
import com.sj56.hfw.widget.ClearEditText;

public class ActivityPsdLoginBindingImpl extends ActivityPsdLoginBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1–5 are absent from this table. They hold the login button and four text views, whose
    // tags the constructor clears and which receive click listeners.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 6);
    sViewsWithIds.put(R.id.tv_code_app, 7);
    sViewsWithIds.put(R.id.tv_user_name, 8);
    sViewsWithIds.put(R.id.telNum_et, 9);
    sViewsWithIds.put(R.id.pwd_et, 10);
    sViewsWithIds.put(R.id.forget_pwd_tv, 11);
    sViewsWithIds.put(R.id.rl_provacy, 12);
    sViewsWithIds.put(R.id.ll_agree, 13);
    sViewsWithIds.put(R.id.cb_agree, 14);
    sViewsWithIds.put(R.id.ll_select_tips, 15);
  }

  // views
  @NonNull
  private final ScrollView mboundView0;

  // listeners
  @Nullable
  private final View.OnClickListener mCallback5;

  @Nullable
  private final View.OnClickListener mCallback3;

  @Nullable
  private final View.OnClickListener mCallback4;

  @Nullable
  private final View.OnClickListener mCallback1;

  @Nullable
  private final View.OnClickListener mCallback2;

  public ActivityPsdLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is the array size: root slot 0, slots 1–5 for the clickable views, and slots 6–15 from
    // the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityPsdLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 declares one observed local field, id 0, which onFieldChange treats as the view model.
    super(bindingComponent, root, 1
        , (CheckBox) bindings[14]
        , (TextView) bindings[11]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[15]
        , (TextView) bindings[1]
        , (ClearEditText) bindings[10]
        , (LinearLayout) bindings[12]
        , (ClearEditText) bindings[9]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        );
    this.loginBtMain.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.tvAuthService.setTag(null);
    this.tvPrivacyPolicy.setTag(null);
    this.tvUserAgreement.setTag(null);
    this.tvUserRegister.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new OnClickListener(this, 5);
    mCallback3 = new OnClickListener(this, 3);
    mCallback4 = new OnClickListener(this, 4);
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // This must come after the wrappers exist, because the pass it schedules attaches them to the
    // views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x4 is the full-invalidation bit and the only one executeBindings acts on.
          mDirtyFlags = 0x4L;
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
    // 5 selects vm and 3 selects presenter; any other id returns false.
    if (5 == variableId) {
      setVm((PsdLoginViewModel) variable);
    }
    else if (3 == variableId) {
      setPresenter((PsdLoginPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable PsdLoginViewModel Vm) {
    this.mVm = Vm;
  }

  @Override
  public void setPresenter(@Nullable PsdLoginPresenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells registered property callbacks that variable id 3, the presenter, changed.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVm((PsdLoginViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, a whole-object change, sets bit 0x1 and returns true; other property ids are
   * ignored.
   */
  private boolean onChangeVm(PsdLoginViewModel Vm, int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared together under the lock, so a flag set while this pass
      // runs triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PsdLoginPresenter presenter = mPresenter;
    // Listeners are attached only on a full invalidation, such as the first pass after
    // construction. Presenter changes need no re-attach because the wrappers read mPresenter at
    // tap time.
    if ((dirtyFlags & 0x4L) != 0) {
      this.loginBtMain.setOnClickListener(mCallback1);
      this.tvAuthService.setOnClickListener(mCallback5);
      this.tvPrivacyPolicy.setOnClickListener(mCallback4);
      this.tvUserAgreement.setOnClickListener(mCallback3);
      this.tvUserRegister.setOnClickListener(mCallback2);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // All five sources share one branch, so the presenter must tell the views apart by the View it
    // receives.
    switch (sourceId) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5: {
        // Read at tap time, so the latest setPresenter value is used.
        PsdLoginPresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;
        // True when a presenter is set; taps that arrive before setPresenter, or after it is set
        // to null, are dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.onClick(callbackArg_0);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): presenter
      flag 2 (0x4L): null
  flag mapping end*/
}
