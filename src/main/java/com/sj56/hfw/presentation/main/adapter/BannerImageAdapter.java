/*
 * Feeds a list of job banner entries to a banner carousel, one picture per page: a video's cover
 * with a play icon when showType is 1, or the picture itself when showType is 2. onCreateHolder
 * inflates the page layout, and onBindView loads the picture with Glide and attaches a click
 * handler. The handler opens a full-screen video player or a picture preview, passing the entry's
 * showUrl under the "path" extra.
 */
package com.sj56.hfw.presentation.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.position.result.JobBannerResult;
import com.sj56.hfw.presentation.main.home.jobs.video_img.PicturePreviewActivity;
import com.sj56.hfw.presentation.main.home.jobs.video_img.VideoPlayActivity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner
 */
public class BannerImageAdapter extends BannerAdapter<JobBannerResult.JobBannerBean, BannerImageAdapter.BannerViewHolder> {

    /**
     * Same list instance handed to the banner base class; onBindView receives each entry from the
     * base class and does not read this field.
     */
    List<JobBannerResult.JobBannerBean> datas;
    private Context mContext;

    public BannerImageAdapter(List<JobBannerResult.JobBannerBean> mDatas, Context context) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
        this.datas = mDatas;
        this.mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner_img, parent, false);
        BannerViewHolder bannerViewHolder = new BannerViewHolder(view);
        return bannerViewHolder;
    }

    /**
     * Types other than 1 and 2 load no picture and set no play-icon visibility, and their click
     * handler starts nothing.
     */
    @Override
    public void onBindView(BannerViewHolder holder, JobBannerResult.JobBannerBean data, final int position, int size) {
        //绑定数据
        if (data.getShowType() == 1) {
            // For a video the carousel shows only the cover; the video URL itself (showUrl) is
            // used only by the click handler below.
            Glide.with(mContext)
                    .load(data.getShowVideoCover())
                    .into(holder.imageView);
            holder.ivPlay.setVisibility(View.VISIBLE);
        } else if (data.getShowType() == 2) {
            Glide.with(mContext)
                    .load(data.getShowUrl())
                    .into(holder.imageView);
            holder.ivPlay.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, replacing the one left by an earlier entry on a
        // recycled page, so each tap acts on the entry bound here.
        holder.itemView.setOnClickListener((view) -> {
            if (data.getShowType() == 1) {
                String videoPath = data.getShowUrl();
                Intent intent = new Intent(mContext, VideoPlayActivity.class);
                intent.putExtra("path", videoPath);
                mContext.startActivity(intent);
            } else if (data.getShowType() == 2) {
                String imagePath = data.getShowUrl();
                Intent intent = new Intent(mContext, PicturePreviewActivity.class);
                intent.putExtra("path", imagePath);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Holds the picture view and the play-icon overlay that onBindView shows only for videos.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView ivPlay;

        public BannerViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.iv_banner);
            this.ivPlay = view.findViewById(R.id.ic_video_play_logo);
        }
    }
}
