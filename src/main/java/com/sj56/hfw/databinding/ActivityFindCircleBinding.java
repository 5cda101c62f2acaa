/*
 * Gives typed access to the back button, the XRecyclerView list, the status bar and the title
 * views of the activity_find_circle layout, and holds a bindable FindCircleViewModel. Instances
 * are obtained from the static inflate and bind methods, which pass the layout id to
 * ViewDataBinding. ActivityFindCircleBindingImpl supplies the views and implements setVm, and
 * getVm returns what setVm stored in mVm.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sj56.hfw.R;
import com.sj56.hfw.presentation.main.circle.find.FindCircleViewModel;
import com.sj56.hfw.widget.statusbar.StatusBar;

public abstract class ActivityFindCircleBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final XRecyclerView recyclerview;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final RelativeLayout titleRl;
    @NonNull
    public final TextView titleTv;
    /**
     * Written by the subclass's setVm and returned by getVm; null until set.
     */
    @Bindable
    protected FindCircleViewModel mVm;
    /**
     * Views are assigned positionally in the order the subclass passes them, and the fields never
     * change afterwards.
     */
    protected ActivityFindCircleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llBack,
        XRecyclerView recyclerview, StatusBar statusBar, RelativeLayout titleRl, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBack = llBack;
        this.recyclerview = recyclerview;
        this.statusBar = statusBar;
        this.titleRl = titleRl;
        this.titleTv = titleTv;
    }

    /**
     * The subclass implementation assigns mVm.
     */
    public abstract void setVm(@Nullable FindCircleViewModel vm);

    @Nullable
    public FindCircleViewModel getVm() {
        return mVm;
    }

    /**
     * Delegates with the default binding component; attachToRoot adds the layout to root when
     * true.
     */
    @NonNull
    public static ActivityFindCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFindCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFindCircleBinding>inflateInternal(inflater, R.layout.activity_find_circle, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFindCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFindCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the view is created detached.
        return ViewDataBinding.<ActivityFindCircleBinding>inflateInternal(inflater, R.layout.activity_find_circle, null, false, component);
    }
    /**
     * The view must be the root of an inflated activity_find_circle layout.
     */
    public static ActivityFindCircleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFindCircleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityFindCircleBinding)bind(component, view, R.layout.activity_find_circle);
    }
}
