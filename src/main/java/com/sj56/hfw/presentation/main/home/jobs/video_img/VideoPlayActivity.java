/*
 * Plays one video with the platform VideoView, using a standard MediaController for the controls.
 * Playback starts on its own once the video is prepared, and pausing the activity pauses the
 * video. loadData and initEventHandler do nothing.
 */
package com.sj56.hfw.presentation.main.home.jobs.video_img;

import android.net.Uri;
import android.widget.MediaController;

import com.sj56.hfw.R;
import com.sj56.hfw.databinding.ActivityVideoPlayBinding;
import com.sj56.hfw.presentation.base.BaseVMActivity;
import com.sj56.hfw.presentation.base.viewmodel.BaseViewModel;

/**
 * 职位视频播放：extra "path" 为视频地址
 */
public class VideoPlayActivity extends BaseVMActivity<BaseViewModel, ActivityVideoPlayBinding> {

    @Override
    protected void initView() {
        mBinding.videoView.setMediaController(new MediaController(this));
        // Uri.parse throws NullPointerException if the "path" extra is missing.
        mBinding.videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("path")));
        // Starting from the prepared listener waits until the video is ready to play.
        mBinding.videoView.setOnPreparedListener(mp -> mBinding.videoView.start());
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.videoView.pause();
    }

    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initEventHandler() {

    }
}
