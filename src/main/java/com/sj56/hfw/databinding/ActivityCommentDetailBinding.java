/*
 * Keeps final references to eleven views of the activity_comment_detail layout and supplies static
 * factories that inflate that layout or wrap a view already inflated from it. The factories
 * without a component argument fetch DataBindingUtil's default component and forward to their
 * deprecated overloads. Those overloads hand the fixed layout id to ViewDataBinding, which builds
 * the concrete binding. The views are assigned only in the protected constructor, so a subclass
 * has to locate every view before calling it.
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.widget.ChatInput_comment;
import com.sj56.hfw.widget.statusbar.StatusBar;

/**
 * Binding for the comment detail screen: title bar, comment list, input panel and the empty state.
 */
public abstract class ActivityCommentDetailBinding extends ViewDataBinding {
    /**
     * Every view field is final and NonNull, so the constructor caller must supply a real view for
     * each parameter; none can be filled in later.
     */
    @NonNull
    public final ChatInput_comment inputPanel;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final ImageView ivTitleMore;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final LinearLayout llCircleNavigation;
    @NonNull
    public final RelativeLayout rlNoData;
    @NonNull
    public final XRecyclerView rvContent;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final RelativeLayout titleRl;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView tvNoData;

    /**
     * Parameters follow the alphabetical order of the field names, and a subclass must pass its
     * views in exactly this order; inputPanel comes first and tvNoData last.
     */
    protected ActivityCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ChatInput_comment inputPanel
        , ImageView ivNoData
        , ImageView ivTitleMore
        , LinearLayout llBack
        , LinearLayout llCircleNavigation
        , RelativeLayout rlNoData
        , XRecyclerView rvContent
        , StatusBar statusBar
        , RelativeLayout titleRl
        , TextView titleTv
        , TextView tvNoData
    ) {
        // The base class is set up before any view is stored. It receives the component, the root
        // view and the number of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputPanel = inputPanel;
        this.ivNoData = ivNoData;
        this.ivTitleMore = ivTitleMore;
        this.llBack = llBack;
        this.llCircleNavigation = llCircleNavigation;
        this.rlNoData = rlNoData;
        this.rvContent = rvContent;
        this.statusBar = statusBar;
        this.titleRl = titleRl;
        this.titleTv = titleTv;
        this.tvNoData = tvNoData;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the new tree stays detached
     * from it.
     */
    @NonNull
    public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Only the layout id is fixed here; the parent, the attach choice and the component all
        // come from the caller.
        return ViewDataBinding.<ActivityCommentDetailBinding>inflateInternal(inflater, R.layout.activity_comment_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the caller must add getRoot() to a
        // window or container itself, for example with setContentView.
        return ViewDataBinding.<ActivityCommentDetailBinding>inflateInternal(inflater, R.layout.activity_comment_detail, null, false, component);
    }
    public static ActivityCommentDetailBinding bind(@NonNull View view) {
        // Wraps a view inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCommentDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the base lookup which binding class to create for the view, and the
        // result is cast back to this abstract type.
        return (ActivityCommentDetailBinding)bind(component, view, R.layout.activity_comment_detail);
    }
}
