/*
 * Holds non-null references to eleven views of activity_upload_pic, namely three images and eight
 * text views. It also offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each overload without a component argument passes DataBindingUtil's
 * default component to its deprecated twin. That twin does the work through inflateInternal or the
 * base bind, using R.layout.activity_upload_pic. A concrete subclass supplies the views through
 * the protected constructor.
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
 * Binding for activity_upload_pic.
 */
public abstract class ActivityUploadPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCardHead;

  @NonNull
  public final ImageView ivCardNation;

  @NonNull
  public final TextView realVerify;

  @NonNull
  public final TextView tvFaceCollect;

  @NonNull
  public final TextView tvFaceCollectResult;

  @NonNull
  public final ImageView tvFaceCollectSeeDetail;

  @NonNull
  public final TextView tvFaceVerify;

  @NonNull
  public final TextView tvOcrResult1;

  @NonNull
  public final TextView tvOcrResult2;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvVerifyScore;

  /**
   * _localFieldCount is the number of observable fields the base class tracks. The view arguments
   * are stored in the order given, so a subclass must pass each view in its matching position.
   */
  protected ActivityUploadPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCardHead, ImageView ivCardNation, TextView realVerify, TextView tvFaceCollect,
      TextView tvFaceCollectResult, ImageView tvFaceCollectSeeDetail, TextView tvFaceVerify,
      TextView tvOcrResult1, TextView tvOcrResult2, TextView tvUpload, TextView tvVerifyScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCardHead = ivCardHead;
    this.ivCardNation = ivCardNation;
    this.realVerify = realVerify;
    this.tvFaceCollect = tvFaceCollect;
    this.tvFaceCollectResult = tvFaceCollectResult;
    this.tvFaceCollectSeeDetail = tvFaceCollectSeeDetail;
    this.tvFaceVerify = tvFaceVerify;
    this.tvOcrResult1 = tvOcrResult1;
    this.tvOcrResult2 = tvOcrResult2;
    this.tvUpload = tvUpload;
    this.tvVerifyScore = tvVerifyScore;
  }

  @NonNull
  public static ActivityUploadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadPicBinding>inflateInternal(inflater, R.layout.activity_upload_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with false means the returned root view is detached and gets no
    // parent layout parameters.
    return ViewDataBinding.<ActivityUploadPicBinding>inflateInternal(inflater, R.layout.activity_upload_pic, null, false, component);
  }

  public static ActivityUploadPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadPicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an activity_upload_pic layout, and the result is cast
    // to this binding type.
    return (ActivityUploadPicBinding)bind(component, view, R.layout.activity_upload_pic);
  }
}
