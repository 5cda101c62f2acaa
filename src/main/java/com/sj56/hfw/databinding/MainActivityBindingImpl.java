/*
 * Completes MainActivityBinding so that the four tab RadioButtons forward clicks to the current
 * MainPresenter. The constructor locates the views in an eleven-slot array and clears the tab
 * buttons' tags. It then builds four callbacks numbered 1 to 4 and calls invalidateAll, so the
 * next binding pass attaches them. Each click reads mPresenter at that moment, so a presenter set
 * later still receives taps without re-attaching anything. mDirtyFlags is shared by setPresenter,
 * invalidateAll and executeBindings, and each accesses it under the instance lock.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.BR;
import com.sj56.hfw.R;
import com.sj56.hfw.generated.callback.OnClickListener;
import com.sj56.hfw.presentation.main.MainPresenter;
import com.sj56.hfw.widget.NoScrollViewPager;

/**
 * Implementation of main_activity; the four tab buttons call the presenter's onClick while it is set.
 */
public class MainActivityBindingImpl extends MainActivityBinding implements OnClickListener.Listener {

  /**
   * Null because this layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // shows_vp takes slot 5 and user_tip_tv slot 10. Slots 1 to 4 hold the tab buttons, which are
    // found by their binding tags instead of by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shows_vp, 5);
    sViewsWithIds.put(R.id.main_tab, 6);
    sViewsWithIds.put(R.id.ll_red_circle, 7);
    sViewsWithIds.put(R.id.view2, 8);
    sViewsWithIds.put(R.id.message_tip_tv, 9);
    sViewsWithIds.put(R.id.user_tip_tv, 10);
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

  @Nullable
  private final View.OnClickListener mCallback4;

  public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root at 0 through user_tip_tv at 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 4 are homeBtn, talkBtn, msgBtn and userBtn in that order, which is also the order
    // of the callback numbers below.
    super(bindingComponent, root, 0
        , (RadioButton) bindings[1]
        , (LinearLayout) bindings[7]
        , (RadioGroup) bindings[6]
        , (TextView) bindings[9]
        , (RadioButton) bindings[3]
        , (NoScrollViewPager) bindings[5]
        , (RadioButton) bindings[2]
        , (RadioButton) bindings[4]
        , (TextView) bindings[10]
        , (View) bindings[8]
        );
    // Clears the tags that marked the four tab buttons during mapBindings.
    this.homeBtn.setTag(null);
    this.msgBtn.setTag(null);
    this.talkBtn.setTag(null);
    this.userBtn.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so it can be found again from the view.
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    mCallback4 = new OnClickListener(this, 4);
    // Sets the 0x2 flag so the first pass attaches the click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites all flags with 0x2, the only group executeBindings acts on.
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
    // 3 is the presenter id; any other id returns false because this layout has no such variable.
    if (3 == variableId) {
      setPresenter((MainPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable MainPresenter Presenter) {
    // Clicks read this field directly, so the new value takes effect on the next tap.
    this.mPresenter = Presenter;
    synchronized(this) {
      // Marks the presenter bit. executeBindings tests only 0x2, so the pass this triggers only
      // clears the flags.
      mDirtyFlags |= 0x1L;
    }
    // Announces the change to observers of this binding under BR.presenter.
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since no fields are observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags in one locked step, so a setter running after this point
    // schedules a fresh pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // True after construction or invalidateAll, but not for a pass caused only by setPresenter.
    if ((dirtyFlags & 0x2L) != 0) {
      // Tracing one tap: msgBtn gets mCallback3, so tapping it reaches _internalCallbackOnClick
      // with sourceId 3 and then presenter.onClick(msgBtn).
      this.homeBtn.setOnClickListener(mCallback1);
      this.talkBtn.setOnClickListener(mCallback2);
      this.msgBtn.setOnClickListener(mCallback3);
      this.userBtn.setOnClickListener(mCallback4);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // All four ids share one branch, so the presenter tells the tabs apart only by the View it
    // receives.
    switch (sourceId) {
      case 1:
      case 2:
      case 3:
      case 4: {
        // Reads the field once, so the null check and the call see the same presenter.
        MainPresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;
        presenterJavaLangObjectNull = (presenter) != (null);
        // With no presenter set, the tap is ignored.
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
      flag 0 (0x1L): presenter
      flag 1 (0x2L): null
  flag mapping end*/
}
