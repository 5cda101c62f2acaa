/*
 * Shows the images picked for a new post as tiles from a mixed list. A Uri item is loaded with
 * Glide and gets a delete button; a String item shows a fixed placeholder with no delete button.
 * Taps are not handled here: both the tile and the delete button post the row position through
 * EventBusUtil for the publishing screen to act on.
 */
package com.sj56.hfw.presentation.main.circle.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sj56.hfw.R;
import com.sj56.hfw.utils.EventBusUtil;

import java.util.List;

public class PublishImageUriAdapter extends RecyclerView.Adapter<PublishImageUriAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * Held by reference with no setter, so changes reach the rows only when this list is edited in
     * place and the adapter is notified.
     */
    private final List<Object> mList;
    private static final String TAG = "PublishImageUriAdapter";

    public PublishImageUriAdapter(Context context, List<Object> data) {
        mContext = context;
        mList = data;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_publish_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Object item = mList.get(position);
        // Items that are neither String nor Uri get no image or visibility change, yet still get
        // both click listeners.
        if (item instanceof String) {
            String imgUrl = (String) mList.get(position);
            holder.ivPhoto.setImageResource(R.drawable.borrow_photo);
            holder.ivDelete.setVisibility(View.GONE);
        } else if (item instanceof Uri) {
            Uri imgUrl = (Uri) mList.get(position);
            holder.ivDelete.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(imgUrl).into(holder.ivPhoto);
            Log.e(TAG, "imgUrl=" + imgUrl);
            Log.e(TAG, "item=" + item.toString());
        }
        holder.ivPhoto.setOnClickListener(v -> EventBusUtil.post("click_photo", position));
        holder.ivDelete.setOnClickListener(v -> EventBusUtil.post("delete_photo", position));
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto, ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
