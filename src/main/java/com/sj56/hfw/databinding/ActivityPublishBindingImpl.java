/*
 * Connects the activity_publish layout's eleven id-tagged views to the superclass fields and
 * tracks whether a rebind is pending. The layout has no variables. The public constructor has
 * mapBindings gather the root and each listed view into one array, and the private constructor
 * casts those slots into place. invalidateAll sets a single dirty bit, hasPendingBindings reports
 * it, and executeBindings clears it.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;

/**
 * Implementation of activity_publish.
 */
public class ActivityPublishBindingImpl extends ActivityPublishBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 holds the root, so each id here gets slot 1 or higher. For example, R.id.et_content
    // at slot 3 becomes bindings[3], the EditText that the superclass constructor takes first.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_back, 1);
    sViewsWithIds.put(R.id.tv_send, 2);
    sViewsWithIds.put(R.id.et_content, 3);
    sViewsWithIds.put(R.id.tv_input_tips, 4);
    sViewsWithIds.put(R.id.rv_picture, 5);
    sViewsWithIds.put(R.id.ll_circle, 6);
    sViewsWithIds.put(R.id.tv_circle_name, 7);
    sViewsWithIds.put(R.id.tv_select_circle_tips, 8);
    sViewsWithIds.put(R.id.ll_topic, 9);
    sViewsWithIds.put(R.id.tv_topic_name, 10);
    sViewsWithIds.put(R.id.tv_select_topic_tips, 11);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityPublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 12 covers the root slot plus slots 1 through 11 assigned above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not in index order, and the 0 means no
    // observable fields are tracked.
    super(bindingComponent, root, 0
        , (EditText) bindings[3]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[9]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        , (TextView) bindings[11]
        , (TextView) bindings[2]
        , (TextView) bindings[10]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the root's tag removes the marker that mapBindings read, and setRootTag then stores
    // this binding on the root so it can be found from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field initializer set every dirty bit. This call narrows them to 0x1 and schedules the
    // first binding pass.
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
    // This layout has no variables, so nothing is stored and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and reset under the same lock that invalidateAll uses, so a bit set in
    // between is not lost. No expressions follow to apply.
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
