/*
 * Shows a StateModel's state in the widget_layout_empty views and forwards reload clicks to the
 * model. setStateModel registers the model at local field 0, so its property notifications come
 * back through onFieldChange, which sets one of three dirty bits. executeBindings then calls only
 * the getters those bits require and applies the results. Visibility comes from isEmpty, isReload,
 * isProgressing and isNetError, the icon from getEmptyIconRes and the label from
 * getCurrentStateLabel. Flag 0x8, set by invalidateAll, forces every update and attaches the
 * reload click listener.
 */
package com.sj56.hfw.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sj56.hfw.BR;
import com.sj56.hfw.generated.callback.OnClickListener;
import com.sj56.hfw.presentation.base.viewmodel.StateModel;

/**
 * Implementation of widget_layout_empty. The whole box shows only while the StateModel is not
 * normal; the empty icon and label show for the empty states, the progress bar while loading and
 * the reload text on a network error, whose click calls reLoad.
 */
public class WidgetLayoutEmptyBindingImpl extends WidgetLayoutEmptyBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The table is null because every view is found through its layout tag, at slots 1–6.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  @NonNull
  private final LinearLayout mboundView1;

  @NonNull
  private final ImageView mboundView2;

  @NonNull
  private final TextView mboundView3;

  @NonNull
  private final LinearLayout mboundView4;

  @NonNull
  private final ProgressBar mboundView5;

  @NonNull
  private final TextView mboundView6;

  // listeners
  @Nullable
  private final View.OnClickListener mCallback1;

  public WidgetLayoutEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 7 slots: the root plus six tagged views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private WidgetLayoutEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 provides one observation slot, which setStateModel uses through
    // updateRegistration(0, ...).
    super(bindingComponent, root, 1
        );
    // Each tagged view is cast from its slot, and its tag is cleared once it has been found.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (ProgressBar) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // This must run after mCallback1 exists, since the 0x8 flag it sets makes executeBindings
    // attach it. It also replaces the all-ones starting value of mDirtyFlags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 falls inside every mask executeBindings tests (0xf, 0x9, 0xd, 0xb and 0x8). The next
      // pass therefore refreshes every view and attaches the click listener.
      mDirtyFlags = 0x8L;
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
    // Any other id returns false.
    if (4 == variableId) {
      setStateModel((StateModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStateModel(@Nullable StateModel StateModel) {
    // Moves observation slot 0 to the new model, so its changes reach onFieldChange. Passing null
    // leaves nothing observed.
    updateRegistration(0, StateModel);
    this.mStateModel = StateModel;
    synchronized(this) {
      // Setting 0x1 refreshes visibility, the icon and the label on the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.stateModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is ever registered, so any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeStateModel((StateModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStateModel(StateModel StateModel, int fieldId) {
    // BR._all signals a change to the whole object and sets 0x1, which refreshes every
    // model-derived value. The two named properties below set narrower bits.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.currentStateLabel) {
      synchronized(this) {
          // Only the label depends on this bit, through mask 0xb.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.emptyIconRes) {
      synchronized(this) {
          // Only the icon depends on this bit, through mask 0xd.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // Any other property, including the state behind visibility, triggers nothing here. Visibility
    // refreshes only through BR._all, setStateModel or invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read after the flags are cleared, so a change that arrives during this pass
    // sets the flags again and leads to another pass.
    StateModel stateModel = mStateModel;
    // These defaults stand when stateModel is null: every state is false, and the icon and label
    // stay null.
    boolean stateModelEmpty = false;
    boolean stateModelReload = false;
    boolean stateModelProgressing = false;
    boolean stateModelNetError = false;
    int stateModelEmptyViewVISIBLEViewGONE = 0;
    int stateModelReloadViewGONEViewVISIBLE = 0;
    int stateModelReloadViewVISIBLEViewGONE = 0;
    int stateModelProgressingViewVISIBLEViewGONE = 0;
    int stateModelNetErrorViewVISIBLEViewGONE = 0;
    Drawable stateModelEmptyIconRes = null;
    String stateModelCurrentStateLabel = null;

    // 0xf is the union of all four bits; when none is set, the model is not read at all.
    if ((dirtyFlags & 0xfL) != 0) {
      // 0x9 combines 0x1 (model replaced or _all) with 0x8 (full invalidation).
      if ((dirtyFlags & 0x9L) != 0) {
        if (stateModel != null) {
          stateModelEmpty = stateModel.isEmpty();
          stateModelReload = stateModel.isReload();
          stateModelProgressing = stateModel.isProgressing();
          stateModelNetError = stateModel.isNetError();
        }
        // With a null model, this pass leaves the root GONE, mboundView1 VISIBLE, mboundView4
        // GONE, the progress bar GONE and the reload text GONE.
        stateModelEmptyViewVISIBLEViewGONE = ((stateModelEmpty) ? (View.VISIBLE) : (View.GONE));
        // mboundView1 and mboundView4 are always opposite: for either value of isReload, exactly
        // one of them is VISIBLE.
        stateModelReloadViewGONEViewVISIBLE = ((stateModelReload) ? (View.GONE) : (View.VISIBLE));
        stateModelReloadViewVISIBLEViewGONE = ((stateModelReload) ? (View.VISIBLE) : (View.GONE));
        stateModelProgressingViewVISIBLEViewGONE = ((stateModelProgressing) ? (View.VISIBLE) : (View.GONE));
        stateModelNetErrorViewVISIBLEViewGONE = ((stateModelNetError) ? (View.VISIBLE) : (View.GONE));
      }
      // 0xd is 0x1 | 0x4 | 0x8.
      if ((dirtyFlags & 0xdL) != 0) {
        if (stateModel != null) {
          stateModelEmptyIconRes = stateModel.getEmptyIconRes();
        }
      }
      // 0xb is 0x1 | 0x2 | 0x8. For example, a currentStateLabel notification sets only 0x2. 0x2 &
      // 0xb is nonzero, so the label updates, while 0x2 & 0x9 and 0x2 & 0xd are zero, so
      // visibility and the icon stay as they are.
      if ((dirtyFlags & 0xbL) != 0) {
        if (stateModel != null) {
          stateModelCurrentStateLabel = stateModel.getCurrentStateLabel();
        }
      }
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // The root FrameLayout is VISIBLE only when isEmpty is true, whatever the other states are.
      this.mboundView0.setVisibility(stateModelEmptyViewVISIBLEViewGONE);
      this.mboundView1.setVisibility(stateModelReloadViewGONEViewVISIBLE);
      this.mboundView4.setVisibility(stateModelReloadViewVISIBLEViewGONE);
      this.mboundView5.setVisibility(stateModelProgressingViewVISIBLEViewGONE);
      this.mboundView6.setVisibility(stateModelNetErrorViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // The drawable is null when no model is set.
      ImageViewBindingAdapter.setImageDrawable(this.mboundView2, stateModelEmptyIconRes);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      // The label is null when no model is set.
      TextViewBindingAdapter.setText(this.mboundView3, stateModelCurrentStateLabel);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // The listener is attached only on a full invalidation. The callback reads mStateModel when
      // a click happens, so replacing the model needs no reattachment.
      this.mboundView6.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // Only the reload text is clicked; nothing happens while no StateModel is set.
    StateModel stateModel = mStateModel;
    boolean stateModelJavaLangObjectNull = false;
    stateModelJavaLangObjectNull = (stateModel) != (null);
    if (stateModelJavaLangObjectNull) {
      stateModel.reLoad();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): stateModel
      flag 1 (0x2L): stateModel.currentStateLabel
      flag 2 (0x4L): stateModel.emptyIconRes
      flag 3 (0x8L): null
  flag mapping end*/
}
