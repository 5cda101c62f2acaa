/*
 * Binds a list of CircleInfoBean rows into a single-choice circle picker whose rows may carry a
 * section title. A click does three things in order. It records the chosen circle's id, name and
 * position in static holders on PostingActivity, and it sets the topic holders there to null. It
 * then rewrites the select flag on every bean so only the clicked one is true, and rebinds the
 * whole list. The list is held by reference, so the flags changed here are on the caller's beans.
 */
package com.sj56.hfw.presentation.main.circle.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.circle.bean.CircleInfoBean;
import com.sj56.hfw.presentation.main.circle.publish.PostingActivity;
import com.sj56.hfw.utils.ImageUtil;

import java.util.List;

/**
 * @Description: 选择圈子adapter
 */
public class SelectCircleAdapter extends RecyclerView.Adapter<SelectCircleAdapter.ViewHolder> {
    /**
     * Used both to inflate rows and to resolve the radius_6 dimension used for the rounded logo
     * images.
     */
    private final Context context;
    /**
     * 圈子list
     */
    private final List<CircleInfoBean> mList;


    public SelectCircleAdapter(List<CircleInfoBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }


    @NonNull
    @Override
    public SelectCircleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_select_circle_with_title, parent, false);
        return new SelectCircleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectCircleAdapter.ViewHolder holder, int position) {


        holder.tvName.setText(mList.get(position).getCircleName());
        // Loads the circle logo with rounded corners whose radius is the radius_6 dimension
        // converted to pixels.
        ImageUtil.loadRoundImage(context, context.getResources().getDimensionPixelSize(
                        R.dimen.radius_6), mList.get(position).getCircleImageURL(),
                0, holder.ivLogo);


        // A row with a non-empty item title starts a section, and its title is shown. Its divider
        // is shown unless the row is at position 0, so the first header in the list has none. For
        // example, headers at positions 0 and 4 give divider hidden, then shown. Rows without a
        // title hide both the title and the divider.
        if (!TextUtils.isEmpty(mList.get(position).getItemTitle())) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(mList.get(position).getItemTitle());
            if (position == 0) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvTitle.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }
        // The tag image follows the bean's select flag, which a click sets for the clicked row and
        // clears for all others.
        if (mList.get(position).isSelect()) {
            holder.ivSelectTag.setImageResource(R.drawable.reach);
        } else {
            holder.ivSelectTag.setImageResource(R.drawable.unreach);
        }

        holder.itemView.setOnClickListener(view -> {
            // The chosen circle goes to PostingActivity's static holders. The topic name, id and
            // position are then set to null so that no topic picked for an earlier circle stays
            // set.
            PostingActivity.circleId.setValue(mList.get(position).getCircleId());
            PostingActivity.circleName.setValue(mList.get(position).getCircleName());
            PostingActivity.selectCirclePos.setValue(position);
            PostingActivity.topicName.postValue(null);
            PostingActivity.topicId.postValue(null);
            PostingActivity.selectTopicPos.postValue(null);
            // Marks only the clicked bean as selected. notifyDataSetChanged then rebinds every
            // row, so the previous choice's tag switches back to the unreach image.
            for (int i = 0; i < mList.size(); i++) {
                if (i == position) {
                    mList.get(i).setSelect(true);
                } else {
                    mList.get(i).setSelect(false);
                }
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the row's subviews once per inflated view so that each bind reuses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvName;
        TextView tvTitle;
        View divider;
        ImageView ivSelectTag;

        public ViewHolder(View view) {
            super(view);
            ivLogo = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            tvTitle = view.findViewById(R.id.tv_title);
            divider = view.findViewById(R.id.view_divider);
            ivSelectTag = view.findViewById(R.id.iv_select_tag);
        }
    }
}
