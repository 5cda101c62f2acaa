/*
 * Needs no view model logic or data loading: initView does all the work, loading through Glide and
 * falling back to the default_error drawable when the load fails. loadData and initEventHandler
 * are left empty.
 */
package com.sj56.hfw.presentation.main.home.jobs.video_img;

import com.bumptech.glide.Glide;
import com.sj56.hfw.R;
import com.sj56.hfw.databinding.ActivityPicturePreviewBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;

/**
 * 职位图片预览：extra "path" 为图片地址，点击图片返回
 */
public class PicturePreviewActivity extends BaseVMActivity<BaseViewModel, ActivityPicturePreviewBinding> {

    @Override
    protected void initView() {
        Glide.with(this).load(getIntent().getStringExtra("path")).error(R.drawable.default_error).into(mBinding.ivPicture);
        mBinding.ivPicture.setOnPhotoTapListener((view, x, y) -> finish());
    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_preview;
    }

    @Override
    protected void initEventHandler() {

    }
}
