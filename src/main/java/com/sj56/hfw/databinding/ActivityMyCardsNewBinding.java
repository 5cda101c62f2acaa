/*
 * Holds ten named views of activity_my_cards_new as final fields: the status bar, the title row,
 * the recycler list and the llNoCard block with its image and texts. Static factories inflate that
 * layout or bind to a view already inflated from it. All factories end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_my_cards_new, which pick the
 * concrete subclass that fills the fields. The component-free overloads pass
 * DataBindingUtil.getDefaultComponent().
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

import com.sj56.hfw.R;
import com.sj56.hfw.widget.recyclerview.LFRecyclerView;
import com.sj56.hfw.widget.statusbar.StatusBar;

/**
 * Binding for the bank card list screen: title bar, card list and the empty state with its add
 * button.
 */
public abstract class ActivityMyCardsNewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBankCardBlank;
    /**
     * Declared as a plain View rather than ImageView, so image calls on it need a cast.
     */
    @NonNull
    public final View ivBankCardDrop;
    @NonNull
    public final LinearLayout leftImgIv;
    @NonNull
    public final LinearLayout llNoCard;
    @NonNull
    public final LFRecyclerView recycler;
    @NonNull
    public final StatusBar statusBar;
    @NonNull
    public final RelativeLayout titleRl;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView tvAddBankcard;
    @NonNull
    public final TextView tvBankContent;

    /**
     * Each field is assigned once, in the parameter order the subclass uses. Mixing up two
     * arguments of the same type, such as the three TextViews, would swap those fields without any
     * error.
     */
    protected ActivityMyCardsNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBankCardBlank
        , View ivBankCardDrop
        , LinearLayout leftImgIv
        , LinearLayout llNoCard
        , LFRecyclerView recycler
        , StatusBar statusBar
        , RelativeLayout titleRl
        , TextView titleTv
        , TextView tvAddBankcard
        , TextView tvBankContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBankCardBlank = ivBankCardBlank;
        this.ivBankCardDrop = ivBankCardDrop;
        this.leftImgIv = leftImgIv;
        this.llNoCard = llNoCard;
        this.recycler = recycler;
        this.statusBar = statusBar;
        this.titleRl = titleRl;
        this.titleTv = titleTv;
        this.tvAddBankcard = tvAddBankcard;
        this.tvBankContent = tvBankContent;
    }

    /**
     * When attachToRoot is true, the inflated tree is added to root. When it is false, root only
     * supplies layout parameters and the returned view has no parent yet.
     */
    @NonNull
    public static ActivityMyCardsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyCardsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMyCardsNewBinding>inflateInternal(inflater, R.layout.activity_my_cards_new, root, attachToRoot, component);
    }
    /**
     * With a null parent, LayoutInflater drops the root element's layout_* attributes, and the
     * returned tree is detached.
     */
    @NonNull
    public static ActivityMyCardsNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyCardsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMyCardsNewBinding>inflateInternal(inflater, R.layout.activity_my_cards_new, null, false, component);
    }
    /**
     * The lookup is keyed by R.layout.activity_my_cards_new, so view should be the root of a tree
     * inflated from that layout.
     */
    public static ActivityMyCardsNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyCardsNewBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityMyCardsNewBinding)bind(component, view, R.layout.activity_my_cards_new);
    }
}
