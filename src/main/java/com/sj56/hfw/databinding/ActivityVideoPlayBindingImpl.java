/*
 * Binds activity_video_play. mapBindings collects two slots, the root FrameLayout in slot 0 and
 * the video_view VideoView in slot 1, and the constructor hands the VideoView to the base class.
 * With no variables, a single dirty bit tracks whether a rebind is pending.
 */
package com.sj56.hfw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

/**
 * Implementation of activity_video_play.
 */
public class ActivityVideoPlayBindingImpl extends ActivityVideoPlayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.video_view, 1);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public ActivityVideoPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 2 covers the root plus the one ID-mapped view, and it must exceed every slot
    // index in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityVideoPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (VideoView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Construction ends with one dirty bit set and a rebind scheduled, so hasPendingBindings is
    // true until that pass runs.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one synchronized block keeps a concurrent invalidateAll
      // from being lost between the two steps.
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
