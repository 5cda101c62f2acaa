/*
 * Binds user_set_other_activity and routes clicks on three rows to the presenter. The constructor
 * fills the fields from a nine-slot mapBindings array and builds three OnClickListener callbacks
 * with ids 1–3. invalidateAll then sets flag 0x4, so the first executeBindings attaches the
 * callbacks to the account security, clear and service protocol rows. A click reaches
 * _internalCallbackOnClick, which reads mPresenter at that moment and calls its onClick with the
 * clicked view. The view model is only stored, and no view reads it.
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

import com.sj56.hfw.BR;
import com.sj56.hfw.R;
import com.sj56.hfw.generated.callback.OnClickListener;
import com.sj56.hfw.presentation.user.SetOtherActivity;
import com.sj56.hfw.presentation.user.viewmodel.SetOtherViewModel;
import com.sj56.hfw.widget.SwitchButton;

/**
 * Implementation of user_set_other_activity; three rows call the presenter's onClick while it is set.
 */
public class UserSetOtherActivityBindingImpl extends UserSetOtherActivityBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The table starts at 4 because only views without a layout tag need it. The tagged views at
    // slots 1–3 (account security, clear and service protocol) are found through their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.left_img_iv, 4);
    sViewsWithIds.put(R.id.title_tv, 5);
    sViewsWithIds.put(R.id.cache, 6);
    sViewsWithIds.put(R.id.tv_silent_upgrade_switch, 7);
    sViewsWithIds.put(R.id.tv_quit_login, 8);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;

  @Nullable
  private final View.OnClickListener mCallback2;

  @Nullable
  private final View.OnClickListener mCallback3;

  public UserSetOtherActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 9 slots: the root at 0, the tagged views at 1–3 and the id-mapped views at
    // 4–8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private UserSetOtherActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent's parameter order differs from slot order; for example, cache comes from
    // bindings[6] and clearLl from bindings[2].
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[8]
        , (TextView) bindings[3]
        , (SwitchButton) bindings[7]
        );
    // Clears the tags that mapBindings used to locate these three views.
    this.clearLl.setTag(null);
    this.tvAccountSecurity.setTag(null);
    this.tvServiceProtocol.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // The ids 1–3 come back as sourceId in _internalCallbackOnClick, which handles all three the
    // same way.
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    // This must run after the callbacks exist, because the 0x4 flag it sets makes executeBindings
    // attach them. It also replaces the all-ones starting value of mDirtyFlags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4L is the only flag executeBindings reacts to, and it attaches the three listeners.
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
    // Any other id returns false, telling the caller this binding has no such variable.
    if (5 == variableId) {
      setVm((SetOtherViewModel) variable);
    }
    else if (3 == variableId) {
      setPresenter((SetOtherActivity.Presenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable SetOtherViewModel Vm) {
    // No dirty flag is set here, and executeBindings reads no vm value.
    this.mVm = Vm;
  }

  @Override
  public void setPresenter(@Nullable SetOtherActivity.Presenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // 0x2L is recorded, but executeBindings checks only 0x4L. A new presenter still takes
      // effect, because clicks read mPresenter at the time they happen.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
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
    // The listeners are attached only on a full invalidation; setPresenter alone does not reattach
    // them.
    if ((dirtyFlags & 0x4L) != 0) {
      this.tvAccountSecurity.setOnClickListener(mCallback1);
      this.clearLl.setOnClickListener(mCallback2);
      this.tvServiceProtocol.setOnClickListener(mCallback3);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch (sourceId) {
      case 1:
      case 2:
      case 3: {
        // Copying the field to a local means the null check and the call see the same reference
        // even if setPresenter runs in between.
        SetOtherActivity.Presenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;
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
