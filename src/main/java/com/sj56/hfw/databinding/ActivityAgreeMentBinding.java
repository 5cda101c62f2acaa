/*
 * Binding type for the activity_agree_ment layout, which exposes no views and no variables. Its
 * static inflate and bind overloads pass that layout id to ViewDataBinding and return whatever
 * subclass the runtime registers for it. The binding is useful mainly for its root view, through
 * the getRoot method inherited from ViewDataBinding.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

/**
 * Binding for the agreement page; the page binds no views.
 */
public abstract class ActivityAgreeMentBinding extends ViewDataBinding {

    /**
     * Passes the arguments on unchanged. There are no view parameters to store.
     */
    protected ActivityAgreeMentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityAgreeMentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAgreeMentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot follow LayoutInflater rules. A null root returns a detached tree.
        return ViewDataBinding.<ActivityAgreeMentBinding>inflateInternal(inflater, R.layout.activity_agree_ment, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityAgreeMentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAgreeMentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with a null parent and no attach.
        return ViewDataBinding.<ActivityAgreeMentBinding>inflateInternal(inflater, R.layout.activity_agree_ment, null, false, component);
    }
    public static ActivityAgreeMentBinding bind(@NonNull View view) {
        // The view must be the root of an activity_agree_ment tree, or the typed result is not
        // produced.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAgreeMentBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityAgreeMentBinding)bind(component, view, R.layout.activity_agree_ment);
    }
}
