/*
 * Declares the typed view handles for the activity_search layout together with a bindable
 * SearchViewModel slot and the static inflate and bind entry points. The fifteen view fields are
 * final and filled once by the concrete subclass; mVm is protected so the subclass's setVm can
 * write it, while getVm exposes it and may return null before a model is set. Inflation and
 * binding all route to ViewDataBinding with R.layout.activity_search, the short overloads first
 * adding DataBindingUtil's default component.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sj56.hfw.R;
import com.sj56.hfw.presentation.search.SearchViewModel;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;
import com.sj56.hfw.widget.statusbar.StatusBar;

public abstract class ActivitySearchBinding extends ViewDataBinding {

    @NonNull
    public final EditText cetSearch;
    @NonNull
    public final LinearLayout leftImgIv;
    @NonNull
    public final LinearLayout llFilterItem;
    @NonNull
    public final LinearLayout llNoData;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final TextView messageTv;
    @NonNull
    public final LFRecyclerView rvRelease;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final RelativeLayout titleRl;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvPermisson;
    @NonNull
    public final TextView tvSalary;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvVisit;
    /**
     * Holds the model most recently given to setVm; it stays null until one is set, and getVm
     * returns it as is.
     */
    @Bindable
    protected SearchViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable slots to allocate; the view
     * arguments are positional, so their order must match the subclass's casts.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText cetSearch
        , LinearLayout leftImgIv
        , LinearLayout llFilterItem
        , LinearLayout llNoData
        , LinearLayout llTitle
        , TextView messageTv
        , LFRecyclerView rvRelease
        , StatusBar statusBar
        , RelativeLayout titleRl
        , TextView tvDistance
        , TextView tvPermisson
        , TextView tvSalary
        , TextView tvTime
        , TextView tvTitle
        , TextView tvVisit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cetSearch = cetSearch;
        this.leftImgIv = leftImgIv;
        this.llFilterItem = llFilterItem;
        this.llNoData = llNoData;
        this.llTitle = llTitle;
        this.messageTv = messageTv;
        this.rvRelease = rvRelease;
        this.statusBar = statusBar;
        this.titleRl = titleRl;
        this.tvDistance = tvDistance;
        this.tvPermisson = tvPermisson;
        this.tvSalary = tvSalary;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvVisit = tvVisit;
    }

    /**
     * Implemented by the subclass, which decides whether setting the model also marks the binding
     * dirty.
     */
    public abstract void setVm(@Nullable SearchViewModel vm);

    @Nullable
    public SearchViewModel getVm() {
        return mVm;
    }

    @NonNull public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Passing root lets its layout params apply even when attachToParent is false.
        return    inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated @NonNull public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToParent, bindingComponent);
    }
    @NonNull public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return   inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated @NonNull public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated with no parent and not attached; the caller adds getRoot() to a hierarchy.
        return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, bindingComponent);
    }
    @NonNull public static ActivitySearchBinding bind(@NonNull View view) {
        return  bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for views inflated from activity_search.
        return (ActivitySearchBinding)bind(bindingComponent, view, R.layout.activity_search);
    }
}
