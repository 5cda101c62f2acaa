/*
 * Shows a post's image URLs one per grid cell, loaded with Glide. A tap opens a full-screen
 * preview over the whole list at the tapped index, with deletion turned off and the bar hidden.
 */
package com.sj56.hfw.presentation.main.circle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sj56.hfw.R;
import com.sj56.hfw.presentation.release.selectphoto.intent.PhotoPreviewIntent;
import com.sj56.hfw.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PostImageAdapter extends RecyclerView.Adapter<PostImageAdapter.ViewHolder> {
    private List<String> mList;
    private final Context context;


    public PostImageAdapter(List<String> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    public void setData(List<String> list) {
        // Stores the list reference and redraws all cells.
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_post_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // If the load fails, the load-fail drawable is shown instead.
        Glide.with(context).load(mList.get(position)).error(R.drawable.ic_default_load_fail_image).into(holder.ivPhoto);
        holder.ivPhoto.setOnClickListener(v -> {
            if (Utils.isNotFastClick()) {
                PhotoPreviewIntent intent = new PhotoPreviewIntent(context);
                // The preview starts on the tapped cell's image.
                intent.setCurrentItem(position);
                // The cast requires the list to be an ArrayList; any other List type throws
                // ClassCastException when an image is tapped.
                intent.setPhotoPaths((ArrayList<String>) mList);
                intent.setDeleteEnable(false);
                intent.setIsNoNeedBar(true);
                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
        }
    }
}
