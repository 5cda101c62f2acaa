/*
 * Exposes final references to five views of activity_ensure_belong, an image and four text views,
 * along with static factories that create the binding. The factories without a component argument
 * pass DataBindingUtil's default component to their deprecated twins. Those twins give
 * ViewDataBinding the layout id. The parentless inflate leaves the job of adding the root view to
 * the caller.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;

/**
 * Binding for the screen that confirms the link between an hourly worker and a partner or agent.
 */
public abstract class ActivityEnsureBelongBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvEnsure;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPartner;

    /**
     * Views must be passed in this alphabetical parameter order. The four text views share one
     * type, so a swapped pair would still compile and cast without error.
     */
    protected ActivityEnsureBelongBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivHead
        , TextView tvAccount
        , TextView tvEnsure
        , TextView tvName
        , TextView tvPartner
    ) {
        // The base is built before the fields are set. The local field count tells it how many
        // observables to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.tvAccount = tvAccount;
        this.tvEnsure = tvEnsure;
        this.tvName = tvName;
        this.tvPartner = tvPartner;
    }

    @NonNull
    public static ActivityEnsureBelongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends its layout params and the new tree stays
        // detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEnsureBelongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEnsureBelongBinding>inflateInternal(inflater, R.layout.activity_ensure_belong, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEnsureBelongBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEnsureBelongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the caller must add getRoot() to a
        // window or container.
        return ViewDataBinding.<ActivityEnsureBelongBinding>inflateInternal(inflater, R.layout.activity_ensure_belong, null, false, component);
    }
    public static ActivityEnsureBelongBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEnsureBelongBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects the binding class the base creates, and the result is cast to this
        // type.
        return (ActivityEnsureBelongBinding)bind(component, view, R.layout.activity_ensure_belong);
    }
}
