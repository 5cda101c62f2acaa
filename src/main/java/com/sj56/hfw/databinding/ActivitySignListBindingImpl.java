/*
 * Wires the activity_sign_list views into the parent's fields from a single mapBindings scan, then
 * keeps one dirty flag that marks a pending rebind. Each override either sets, tests or clears
 * that flag under the object's lock. The view tree has no expressions to evaluate, so executing
 * bindings does nothing beyond clearing the flag. The root LinearLayout is held privately rather
 * than exposed.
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
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;

/**
 * Implementation of activity_sign_list.
 */
public class ActivitySignListBindingImpl extends ActivitySignListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Five ids fill slots 1 to 5 in insertion order, and the root view holds slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.left_img_iv, 1);
    sViewsWithIds.put(R.id.rv_content, 2);
    sViewsWithIds.put(R.id.prompt_message_ll, 3);
    sViewsWithIds.put(R.id.rl_no_net, 4);
    sViewsWithIds.put(R.id.tv_again_load, 5);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivitySignListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A size of 6 covers the root slot plus five id slots. If an id is added without raising this
    // count, its slot index falls outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivitySignListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are read in the parent's parameter order: 1, 3, 4, 2, 5. The list at slot 2 is
    // passed fourth.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[3]
        , (RelativeLayout) bindings[4]
        , (LFRecyclerView) bindings[2]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag ties this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves a rebind requested right after construction, so hasPendingBindings is true until the
    // first executeBindings.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    // The field is declared with all bits set, but by this point the constructor has already
    // narrowed it to 0x1. Clearing it here ends the pending state.
    long dirtyFlags = 0;
    synchronized(this) {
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
