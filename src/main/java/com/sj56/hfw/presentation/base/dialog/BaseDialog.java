/*
 * Base for dialogs whose content is a data-bound layout: creation inflates the subclass's layout
 * through data binding and sets it as content. It then calls the subclass hooks in a fixed order:
 * views, then event handlers, then data loading.
 */
package com.sj56.hfw.presentation.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

public abstract class BaseDialog<VB extends ViewDataBinding> extends Dialog {

    protected Context mContext;

    protected VB mBinding;


    public BaseDialog(Context context) {
        // Every public construction uses the app's dialog theme, because the constructor that
        // takes a theme is private.
        this(context, R.style.DialogTheme);
    }

    private BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A binding assigned before onCreate is kept, so a subclass may supply its own instead of
        // inflating getLayoutId.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutId(), null, false);
        }
        setContentView(mBinding.getRoot());

        initView();
        initEventHandlers();

        loadData();
    }


    protected abstract void initView();

    protected abstract void initEventHandlers();

    protected abstract void loadData();

    protected abstract int getLayoutId();

}
