/*
 * Connects the activity_login_change views to the abstract binding and routes seven click targets
 * to the presenter. mapBindings fills a 20-slot array. Slot 0 is the root ScrollView, slots 1 to 7
 * are the clickable tagged views, and slots 8 to 19 are the views listed in sViewsWithIds. Each
 * click target gets one callback carrying a source id from 1 to 7. executeBindings attaches these
 * callbacks on a full refresh, and _internalCallbackOnClick reads mPresenter at click time. Dirty
 * bit 0x1 marks a view model change, 0x2 a new presenter and 0x4 a full refresh.
 */
package com.sj56.hfw.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

public class ActivityLoginChangeBindingImpl extends ActivityLoginChangeBinding implements com.sj56.hfw.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This map covers only slots 8 to 19. The clickable views in slots 1 to 7 are located
        // through their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.tv_code_app, 9);
        sViewsWithIds.put(R.id.tv_user_name, 10);
        sViewsWithIds.put(R.id.telNum_et, 11);
        sViewsWithIds.put(R.id.et_img_code, 12);
        sViewsWithIds.put(R.id.iv_img_code, 13);
        sViewsWithIds.put(R.id.et_code, 14);
        sViewsWithIds.put(R.id.tv_get_code, 15);
        sViewsWithIds.put(R.id.rl_provacy, 16);
        sViewsWithIds.put(R.id.ll_agree, 17);
        sViewsWithIds.put(R.id.cb_agree, 18);
        sViewsWithIds.put(R.id.ll_select_tips, 19);
    }
    private final android.widget.ScrollView mboundView0;
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback22;

    public ActivityLoginChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityLoginChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 tells the base class to track one observable local field. That field is the
        // one onFieldChange checks as id 0.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[18]
            , (com.sj56.hfw.widget.ClearEditText) bindings[14]
            , (com.sj56.hfw.widget.ClearEditText) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (com.sj56.hfw.widget.ClearEditText) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings has already read the binding tags, so they are reset to null on each
        // clickable view.
        this.forgetPwdTv.setTag(null);
        this.ivWechatLogin.setTag(null);
        this.loginBtMain.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAuthService.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvUserAgreement.setTag(null);
        this.tvUserRegister.setTag(null);
        setRootTag(root);
        // Each callback pairs this binding with a source id. As executeBindings assigns them: 1 is
        // loginBtMain, 2 is forgetPwdTv, 3 is tvUserRegister, 4 is ivWechatLogin, 5 is
        // tvUserAgreement, 6 is tvPrivacyPolicy and 7 is tvAuthService.
        mCallback27 = new com.sj56.hfw.generated.callback.OnClickListener(this, 6);
        mCallback25 = new com.sj56.hfw.generated.callback.OnClickListener(this, 4);
        mCallback23 = new com.sj56.hfw.generated.callback.OnClickListener(this, 2);
        mCallback28 = new com.sj56.hfw.generated.callback.OnClickListener(this, 7);
        mCallback26 = new com.sj56.hfw.generated.callback.OnClickListener(this, 5);
        mCallback24 = new com.sj56.hfw.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.sj56.hfw.generated.callback.OnClickListener(this, 1);
        // The callbacks must exist before this call, because the binding pass it triggers attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, and that bit alone triggers the listener setup in
                // executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Id 5 routes to setVm and id 3 to setPresenter. Any other id returns false, so callers
        // can tell that the variable does not belong to this layout.
        boolean variableSet = true;
        if (5 == variableId) {
            setVm((com.sj56.hfw.presentation.auth.login.new_login.LoginViewModel) variable);
        }
        else if (3 == variableId) {
            setPresenter((com.sj56.hfw.presentation.auth.login.new_login.LoginPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(com.sj56.hfw.presentation.auth.login.new_login.LoginViewModel Vm) {
        // Only the field is updated. No dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }
    public void setPresenter(com.sj56.hfw.presentation.auth.login.new_login.LoginPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 records the new presenter. executeBindings acts only on 0x4, but clicks read
            // mPresenter directly, so the new value applies from the next click.
            mDirtyFlags |= 0x2L;
        }
        // Property id 3 is the same id that setVariable routes to setPresenter, so observers of
        // that property learn of the change.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model. Any other local field returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.sj56.hfw.presentation.auth.login.new_login.LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.sj56.hfw.presentation.auth.login.new_login.LoginViewModel Vm, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0x1 and returns true, which lets the base class schedule a
            // rebind. Any other field id is ignored.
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
            // The flags are copied and reset under the lock, so a change made during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sj56.hfw.presentation.auth.login.new_login.LoginPresenter presenter = mPresenter;
        // Listeners are attached only on a full refresh, for example after construction when the
        // flags are 0x4. A presenter change alone (0x2) skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.forgetPwdTv.setOnClickListener(mCallback23);
            this.ivWechatLogin.setOnClickListener(mCallback25);
            this.loginBtMain.setOnClickListener(mCallback22);
            this.tvAuthService.setOnClickListener(mCallback28);
            this.tvPrivacyPolicy.setOnClickListener(mCallback27);
            this.tvUserAgreement.setOnClickListener(mCallback26);
            this.tvUserRegister.setOnClickListener(mCallback24);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // every known click source is forwarded to the presenter
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7: {
                // The field is read at click time. A click before any presenter is set, or after
                // it is set to null, is dropped by the null check below.
                com.sj56.hfw.presentation.auth.login.new_login.LoginPresenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
    /**
     * All bits start set. The constructor's invalidateAll narrows them to 0x4 before any binding
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
