/*
 * Connects the fragment_new_user view tree to a NewUserPresenter so that taps on eight rows reach
 * that presenter. The constructor resolves the layout's views into an index array and clears their
 * binding tags. It then creates eight click callbacks numbered 1 to 8 and calls invalidateAll, so
 * the next binding pass attaches those callbacks once. Each click reads the presenter at that
 * moment rather than when the listener was attached, so replacing or clearing the presenter
 * changes behaviour without re-attaching listeners. mDirtyFlags is the state shared by the
 * setters, invalidateAll and executeBindings, and each of them touches it under the instance lock.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.BR;
import com.sj56.hfw.R;
import com.sj56.hfw.generated.callback.OnClickListener;
import com.sj56.hfw.presentation.main.user.NewUserPresenter;
import com.sj56.hfw.presentation.main.user.NewUserViewModel;
import com.sj56.hfw.widget.CircleImageView;
import com.sj56.hfw.widget.MyScrollView;
import com.sj56.hfw.widget.ScrollChildSwipeRefreshLayout;
import com.sj56.hfw.widget.statusbar.StatusBar;

/**
 * Implementation of fragment_new_user; the eight entry rows call the presenter's onClick while it is set.
 */
public class FragmentNewUserBindingImpl extends FragmentNewUserBinding implements OnClickListener.Listener {

  /**
   * Null because this layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps plain view ids to fixed slots in the bindings array. Slots 1 to 8 are absent because
    // those eight clickable views are found by their binding tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBar, 9);
    sViewsWithIds.put(R.id.refresh_layout, 10);
    sViewsWithIds.put(R.id.scroll_view, 11);
    sViewsWithIds.put(R.id.rl_header, 12);
    sViewsWithIds.put(R.id.rl_user_info, 13);
    sViewsWithIds.put(R.id.header_iv, 14);
    sViewsWithIds.put(R.id.name_tv, 15);
    sViewsWithIds.put(R.id.tv_go_bind, 16);
    sViewsWithIds.put(R.id.collection_view, 17);
    sViewsWithIds.put(R.id.iv_delivery_record_red_dot, 18);
    sViewsWithIds.put(R.id.tv_about, 19);
    sViewsWithIds.put(R.id.tv_red_dot_about, 20);
    sViewsWithIds.put(R.id.iv_setting, 21);
    sViewsWithIds.put(R.id.view, 22);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  @Nullable
  private final android.view.View.OnClickListener mCallback2;

  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  @Nullable
  private final android.view.View.OnClickListener mCallback4;

  @Nullable
  private final android.view.View.OnClickListener mCallback5;

  @Nullable
  private final android.view.View.OnClickListener mCallback6;

  @Nullable
  private final android.view.View.OnClickListener mCallback7;

  @Nullable
  private final android.view.View.OnClickListener mCallback8;

  public FragmentNewUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    // 23 slots cover index 0, the root LinearLayout, through 22, the highest index in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private FragmentNewUserBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // Each argument is the view found at that slot; for example R.id.statusBar was mapped to 9, so
    // bindings[9] becomes the StatusBar. The 0 means no observable fields are tracked, which is
    // why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[17]
        , (CircleImageView) bindings[14]
        , (android.view.View) bindings[18]
        , (ImageView) bindings[21]
        , (RelativeLayout) bindings[6]
        , (RelativeLayout) bindings[3]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[1]
        , (TextView) bindings[15]
        , (ScrollChildSwipeRefreshLayout) bindings[10]
        , (LinearLayout) bindings[12]
        , (RelativeLayout) bindings[13]
        , (MyScrollView) bindings[11]
        , (StatusBar) bindings[9]
        , (TextView) bindings[19]
        , (TextView) bindings[16]
        , (TextView) bindings[20]
        , (android.view.View) bindings[22]
        );
    // Clears the tags that marked these eight clickable views and the root while mapBindings ran.
    this.llAbout.setTag(null);
    this.llBankCard.setTag(null);
    this.llDeliveryRecord.setTag(null);
    this.llSetting.setTag(null);
    this.llTemp.setTag(null);
    this.llUserRightsProtect.setTag(null);
    this.llYkf.setTag(null);
    this.nameDetal.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so the binding can be looked up again from the view.
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    mCallback4 = new OnClickListener(this, 4);
    mCallback5 = new OnClickListener(this, 5);
    mCallback6 = new OnClickListener(this, 6);
    mCallback7 = new OnClickListener(this, 7);
    mCallback8 = new OnClickListener(this, 8);
    // Sets the 0x4 flag and schedules a pass, so the first executeBindings attaches the click
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs the flags: only the 0x4 group does work in executeBindings, so
      // this one bit is enough to redo every binding.
      mDirtyFlags = 0x4L;
    }
    // Schedules executeBindings rather than running it now, and hasPendingBindings reports true
    // until it runs.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the 0x2 left by setPresenter, even though
      // executeBindings acts only on 0x4.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 5 selects the view model and 3 the presenter. Any other id returns false, telling the caller
    // this layout has no such variable.
    if (5 == variableId) {
      setVm((NewUserViewModel) variable);
    }
    else if (3 == variableId) {
      setPresenter((NewUserPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable NewUserViewModel Vm) {
    // Only stores the value: no flag is set, no rebind is requested, and executeBindings reads no
    // view model.
    this.mVm = Vm;
  }

  @Override
  public void setPresenter(@Nullable NewUserPresenter Presenter) {
    // Clicks read this field directly, so the new presenter applies to the very next tap.
    this.mPresenter = Presenter;
    synchronized(this) {
      // Marks the presenter bit. executeBindings tests only 0x4, so the pass this triggers just
      // clears the flags.
      mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding that the presenter property changed.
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
    // Takes and clears the flags in one locked step, so a setter that runs after this point marks
    // a new pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // True after construction or invalidateAll; a pass caused only by setPresenter (0x2) skips it.
    if ((dirtyFlags & 0x4L) != 0) {
      // Each row gets its own callback; for example llDeliveryRecord gets mCallback2, so its taps
      // arrive here later with sourceId 2.
      this.nameDetal.setOnClickListener(mCallback1);
      this.llDeliveryRecord.setOnClickListener(mCallback2);
      this.llBankCard.setOnClickListener(mCallback3);
      this.llUserRightsProtect.setOnClickListener(mCallback4);
      this.llYkf.setOnClickListener(mCallback5);
      this.llAbout.setOnClickListener(mCallback6);
      this.llSetting.setOnClickListener(mCallback7);
      this.llTemp.setOnClickListener(mCallback8);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // All eight ids share one branch, so the presenter tells the rows apart only through the
    // clicked View passed to onClick.
    switch (sourceId) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8: {
        // Reads the field once, so the null check and the call use the same presenter even if
        // setPresenter runs in between.
        NewUserPresenter presenter = mPresenter;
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
      flag 0 (0x1L): vm
      flag 1 (0x2L): presenter
      flag 2 (0x4L): null
  flag mapping end*/
}
