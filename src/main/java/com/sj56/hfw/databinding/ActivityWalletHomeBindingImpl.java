/*
 * Fills in the activity_wallet_home binding. The constructor maps the root LinearLayout, the
 * included title bar and thirteen id-tagged views into a fifteen-slot array, passes the tagged
 * views to the parent, and keeps the root and the title bar binding. Rebind state is one
 * dirty-flag word guarded by this object's lock. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each pass the call on to the title bar binding, so the
 * include follows this binding in every refresh, status check and lifecycle change.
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
import androidx.lifecycle.LifecycleOwner;

import com.sj56.hfw.R;
import com.sj56.hfw.widget.MarqueeTextView;

/**
 * Implementation of activity_wallet_home.
 */
public class ActivityWalletHomeBindingImpl extends ActivityWalletHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Fifteen slots: the root at 0, the included title bar at 1, and the tagged views at 2 through
    // 14.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // The activity_title_bar include sits directly inside the slot-0 root; its binding, built from
    // R.layout.activity_title_bar, is stored in slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"activity_title_bar"},
        new int[] {1},
        new int[] {R.layout.activity_title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_marquee, 2);
    sViewsWithIds.put(R.id.iv_eye_switch_total, 3);
    sViewsWithIds.put(R.id.tv_total_balance, 4);
    sViewsWithIds.put(R.id.iv_eye_switch_salary, 5);
    sViewsWithIds.put(R.id.tv_balance_salary, 6);
    sViewsWithIds.put(R.id.tv_see_detail_salary, 7);
    sViewsWithIds.put(R.id.tv_withdraw_salary, 8);
    sViewsWithIds.put(R.id.ll_service_fee_item, 9);
    sViewsWithIds.put(R.id.ll_hourly_container, 10);
    sViewsWithIds.put(R.id.iv_eye_switch_hourly, 11);
    sViewsWithIds.put(R.id.tv_balance_hourly, 12);
    sViewsWithIds.put(R.id.tv_see_detail_hourly, 13);
    sViewsWithIds.put(R.id.tv_withdraw_hourly, 14);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final ActivityTitleBarBinding mboundView1;

  public ActivityWalletHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityWalletHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's alphabetical parameter order, so the indices jump:
    // ivEyeSwitchHourly is bindings[11] because iv_eye_switch_hourly was put at 11 above, and
    // tvMarquee is bindings[2].
    super(bindingComponent, root, 0
        , (ImageView) bindings[11]
        , (ImageView) bindings[5]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[12]
        , (TextView) bindings[6]
        , (MarqueeTextView) bindings[2]
        , (TextView) bindings[13]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[14]
        , (TextView) bindings[8]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ActivityTitleBarBinding) bindings[1];
    // Registers the title bar binding as contained in this one, so its rebinds run as part of this
    // binding's rebind pass.
    setContainedBinding(this.mboundView1);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // The include is invalidated too, so a full refresh also reaches the title bar views.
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
    // Pending work in the title bar counts as pending here, even when this binding's own flags are
    // clear.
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
    // The title bar's pending bindings run here, after this binding's own flags were read and
    // cleared under the lock.
    executeBindingsOn(mboundView1);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
