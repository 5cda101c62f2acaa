/*
 * Binds the my_cards_item_new layout's views to the fields of its parent binding class; there are
 * no variables or expressions to evaluate. The static table maps thirteen view ids to slots 1–13
 * of the array that mapBindings fills, and slot 0 holds the root LinearLayout. The private
 * constructor casts each slot and passes it to the parent's constructor in that constructor's
 * parameter order. The dirty flag exists only so invalidateAll, hasPendingBindings and
 * executeBindings follow the base class's rebind protocol. executeBindings clears the flag and
 * writes to no view.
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

import com.sj56.hfw.R;

/**
 * Implementation of my_cards_item_new.
 */
public class MyCardsItemNewBindingImpl extends MyCardsItemNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each value is a slot index in the bindings array. For example, R.id.tv_cards_num lands in
    // bindings[13], which the constructor passes as the parent's twelfth view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_card_bg, 1);
    sViewsWithIds.put(R.id.iv_bank_logo, 2);
    sViewsWithIds.put(R.id.tv_bank_name, 3);
    sViewsWithIds.put(R.id.ll_unbind_bank_card_bg, 4);
    sViewsWithIds.put(R.id.tv_unbind_bank_card, 5);
    sViewsWithIds.put(R.id.report_one_tv, 6);
    sViewsWithIds.put(R.id.report_two_tv, 7);
    sViewsWithIds.put(R.id.report_three_tv, 8);
    sViewsWithIds.put(R.id.report_four_tv, 9);
    sViewsWithIds.put(R.id.report_five_tv, 10);
    sViewsWithIds.put(R.id.ll_add_bank_card, 11);
    sViewsWithIds.put(R.id.tv_add_bankcard, 12);
    sViewsWithIds.put(R.id.tv_cards_num, 13);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public MyCardsItemNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the array size: the root at index 0 plus the 13 id-mapped views. A smaller count would
    // leave a mapped index outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private MyCardsItemNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means this layout observes no objects. The arguments follow the
    // parent's constructor order, not slot order, so bindings[2] (iv_bank_logo) comes first.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[12]
        , (TextView) bindings[3]
        , (TextView) bindings[13]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag, then setRootTag associates the root view with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This replaces the all-ones starting value of mDirtyFlags with 0x1L.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1L is the only flag in the mapping below. Any nonzero value keeps hasPendingBindings
      // true until executeBindings runs.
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
      dirtyFlags = mDirtyFlags;
      // Reads and clears the flags under the lock, so a flag set concurrently is either seen now
      // or kept for the next pass. There is nothing to bind afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
