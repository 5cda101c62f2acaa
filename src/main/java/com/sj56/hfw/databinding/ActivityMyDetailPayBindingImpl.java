/*
 * Connects the pay-detail layout's views to the base-class fields and forwards clicks on the back
 * container to the presenter. Three dirty bits track state: 0x1 for a change inside the view
 * model, 0x2 for a new presenter and 0x4 for a full refresh. setVariable sends id 5 to setVm and
 * id 3 to setPresenter. executeBindings attaches the single click listener only when 0x4 is set.
 * The listener is built with this binding as its Listener, and _internalCallbackOnClick reads the
 * presenter at the moment of each click.
 */
package com.sj56.hfw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sj56.hfw.R;

public class ActivityMyDetailPayBindingImpl extends ActivityMyDetailPayBinding implements com.sj56.hfw.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Numbering starts at 2 because slot 0 is the root and slot 1 holds leftImgIv, which is
        // not listed here yet still reaches the constructor.
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.title_rl, 3);
        sViewsWithIds.put(R.id.title_tv, 4);
        sViewsWithIds.put(R.id.rv_pay_detail, 5);
        sViewsWithIds.put(R.id.prompt_message_ll, 6);
        sViewsWithIds.put(R.id.rl_no_net, 7);
        sViewsWithIds.put(R.id.iv_no_net, 8);
        sViewsWithIds.put(R.id.tv_no_net, 9);
        sViewsWithIds.put(R.id.tv_again_load, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback29;

    public ActivityMyDetailPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, leftImgIv and the nine listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMyDetailPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the view model, which
        // onFieldChange handles as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.sj56.hfw.widget.statusbar.StatusBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Tags are cleared on both views that are read by position rather than by id, once mapping
        // is done.
        this.leftImgIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new com.sj56.hfw.generated.callback.OnClickListener(this, 1);
        // Sets 0x4, so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a full refresh replaces any partial flags, because 0x4 alone
                // already makes executeBindings do all of its work.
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
        // Any id other than 5 or 3 returns false, which tells the caller the variable does not
        // belong to this layout.
        if (5 == variableId) {
            setVm((com.sj56.hfw.presentation.user.mypay.detail.MyPayDetailViewModel) variable);
        }
        else if (3 == variableId) {
            setPresenter((com.sj56.hfw.presentation.user.mypay.detail.MyPayDetaiPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model: no dirty bit is set and no rebind is requested here.
     */
    public void setVm(@Nullable com.sj56.hfw.presentation.user.mypay.detail.MyPayDetailViewModel Vm) {
        this.mVm = Vm;
    }
    public void setPresenter(@Nullable com.sj56.hfw.presentation.user.mypay.detail.MyPayDetaiPresenter Presenter) {
        this.mPresenter = Presenter;
        // The bit is set under the lock, so a concurrent executeBindings either sees it or runs
        // afterwards.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Fires property id 3, the same id setVariable uses for the presenter, before scheduling
        // the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0, the view model, is observed; any other id returns false and
            // causes no rebind.
            case 0 :
                return onChangeVm((com.sj56.hfw.presentation.user.mypay.detail.MyPayDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.sj56.hfw.presentation.user.mypay.detail.MyPayDetailViewModel Vm, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the model dirty (0x1), and returning true asks for a rebind;
            // any other field id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sj56.hfw.presentation.user.mypay.detail.MyPayDetaiPresenter presenter = mPresenter;
        // The listener is attached only on a full refresh (0x4). A presenter change (0x2) needs no
        // reattachment because the callback reads mPresenter on every click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.leftImgIv.setOnClickListener(mCallback29);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // Reads the field once, so a setPresenter on another thread cannot swap it out between the
        // null check and the call.
        com.sj56.hfw.presentation.user.mypay.detail.MyPayDetaiPresenter presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // sourceId is not checked because only one callback exists; a click made while no
            // presenter is set does nothing.
            presenter.onClick(callbackArg_0);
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
