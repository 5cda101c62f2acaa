/*
 * Exposes the single view of activity_picture_preview as ivPicture, a PhotoView from the
 * uk.co.senab.photoview library. Static factories inflate that layout or bind to a view already
 * inflated from it. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_picture_preview. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.sj56.hfw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uk.co.senab.photoview.PhotoView;

import com.sj56.hfw.R;

/**
 * Binding for the full-screen picture preview; a tap on the picture closes the page.
 */
public abstract class ActivityPicturePreviewBinding extends ViewDataBinding {
    /**
     * PhotoView extends ImageView, so ordinary image setters work on it alongside its zoom
     * handling.
     */
    @NonNull
    public final PhotoView ivPicture;

    protected ActivityPicturePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PhotoView ivPicture
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPicture = ivPicture;
    }

    /**
     * Use this form when a parent's layout parameters must apply to the root; the component-free
     * single-argument inflate passes no parent.
     */
    @NonNull
    public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPicturePreviewBinding>inflateInternal(inflater, R.layout.activity_picture_preview, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityPicturePreviewBinding>inflateInternal(inflater, R.layout.activity_picture_preview, null, false, component);
    }
    /**
     * view should be the root of a tree inflated from activity_picture_preview, because the lookup
     * is keyed by that layout id.
     */
    public static ActivityPicturePreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPicturePreviewBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityPicturePreviewBinding)bind(component, view, R.layout.activity_picture_preview);
    }
}
