/*
 * Wires the circle home fragment layout to its binding. The constructor looks up the FrameLayout
 * root and eight child views by id, passes them in parameter order to FragmentCircleHomeBinding,
 * and schedules one binding pass. With no variables or watched fields, mDirtyFlags only records
 * whether that pass is still pending, and executeBindings just clears it.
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

public class FragmentCircleHomeBindingImpl extends FragmentCircleHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers start at 1 because mapBindings puts the root in slot 0; the 9 in the
    // constructor below is these eight slots plus the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.msg, 1);
    sViewsWithIds.put(R.id.tv_unread_notice, 2);
    sViewsWithIds.put(R.id.iv_my, 3);
    sViewsWithIds.put(R.id.rv_content, 4);
    sViewsWithIds.put(R.id.rl_no_data, 5);
    sViewsWithIds.put(R.id.iv_no_data, 6);
    sViewsWithIds.put(R.id.tv_no_data, 7);
    sViewsWithIds.put(R.id.iv_add, 8);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public FragmentCircleHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentCircleHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's order ivAdd, ivMy, ivNoData, msg and so on, so the add icon
    // comes from slot 8 and the frame named msg from slot 1.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (com.sj56.hfw.widget.CircleImageView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[5]
        , (com.sj56.hfw.widget.recyclerview.LFRecyclerView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; any nonzero value makes hasPendingBindings report true until
        // executeBindings resets it.
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
}
