/*
 * Shows one filter category's options as tags, keeping the selected flags in the option beans
 * themselves, blue when selected and dark gray otherwise. In single-choice mode a tap on an
 * unselected tag clears the selected one and selects the tapped one, and a tap on a selected tag
 * does nothing. In multi-choice mode taps toggle tags, and checkSelect keeps index 0, the "不限"
 * entry, in step: tapping it clears the others, and it is selected again once no other tag is left
 * selected. Unless built with isShowAll, at most nine tags are shown.
 */
package com.sj56.hfw.presentation.main.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.position.bean.FilterItemBean;

import java.util.List;

/**
 * 筛选
 *
 */
public class FiltrateItemAdapter extends RecyclerView.Adapter<FiltrateItemAdapter.ViewHolder> {
    private List<FilterItemBean> mList;
    private Context mContext;

    /**
     * When false, getItemCount caps the grid at nine tags.
     */
    private boolean isShowAll;
    /**
     * Multi-choice mode; it also decides which branch of checkSelect runs.
     */
    private boolean isMulti;

    public FiltrateItemAdapter(List<FilterItemBean> list, Context context, boolean isShowAll, boolean isMulti) {
        this.mList = list;
        this.mContext = context;
        this.isShowAll = isShowAll;
        this.isMulti = isMulti;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_filter_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // 设置文字颜色+背景
        if (mList.get(position).isSelected()) {
            // Context.getColor exists only from API 23, so older devices read the color through
            // Resources.
            if (Build.VERSION.SDK_INT < 23) {
                holder.tvName.setTextColor(mContext.getResources().getColor(R.color.home_blue));
            } else {
                holder.tvName.setTextColor(mContext.getColor(R.color.home_blue));
            }
            // background
            holder.tvName.setBackgroundResource(R.drawable.shape_bg_flow_popup_blue);
        } else {
            if (Build.VERSION.SDK_INT < 23) {
                holder.tvName.setTextColor(mContext.getResources().getColor(R.color.txt_color_333));
            } else {
                holder.tvName.setTextColor(mContext.getColor(R.color.txt_color_333));
            }
            holder.tvName.setBackgroundResource(R.drawable.shape_bg_flow_popup_gray);
        }
        holder.tvName.setText(mList.get(position).getEnumName());

        // The handler changes the tapped tag's text color at once; the background and the other
        // tags follow only when checkSelect calls notifyDataSetChanged and the grid rebinds from
        // the beans.
        holder.tvName.setOnClickListener((view) -> {
            if (mList.get(position).isSelected()) {
                if (isMulti) {
                    mList.get(position).setSelected(false);
                    if (Build.VERSION.SDK_INT < 23) {
                        holder.tvName.setTextColor(mContext.getResources().getColor(R.color.txt_color_333));
                    } else {
                        holder.tvName.setTextColor(mContext.getColor(R.color.txt_color_333));
                    }
                    // Example with [不限, A, B] and only A selected: tapping A clears it, and
                    // checkSelect finds no other selection and selects 不限. Tapping 不限 while
                    // selected clears it here, then checkSelect(0) selects it again and clears the
                    // rest, so it cannot be turned off by tapping.
                    checkSelect(position);
                }
            } else {
                if (isMulti) {
                    mList.get(position).setSelected(true);
                    if (Build.VERSION.SDK_INT < 23) {
                        holder.tvName.setTextColor(mContext.getResources().getColor(R.color.home_blue));
                    } else {
                        holder.tvName.setTextColor(mContext.getColor(R.color.home_blue));
                    }
                    if (isMulti) {
                        checkSelect(position);
                    }

                } else {
                    // checkSelect clears the first selected bean it finds, so the tapped one is
                    // set only afterwards; in the reverse order it could clear the tapped tag
                    // itself.
                    checkSelect(position);
                    mList.get(position).setSelected(true);
                    if (Build.VERSION.SDK_INT < 23) {
                        holder.tvName.setTextColor(mContext.getResources().getColor(R.color.home_blue));
                    } else {
                        holder.tvName.setTextColor(mContext.getColor(R.color.home_blue));
                    }

                }
            }
        });
    }

    /**
     * 检查是否有被选中的，有的话在Item 改变内容前先设置未选中
     */
    private void checkSelect(int key) {
        // Single choice expects at most one selected bean and clears only the first one found;
        // when none is selected no refresh is posted.
        if (!isMulti) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).isSelected()) {
                    mList.get(i).setSelected(false);
                    notifyDataSetChanged();
                    break;
                }
            }
        } else {
            // Key 0 is the "不限" tag: choosing it selects it and clears all others.
            if (key == 0) {
                mList.get(0).setSelected(true);
                for (int i = 1; i < mList.size(); i++) {
                    mList.get(i).setSelected(false);
                }
            } else {
                // For any other key, "不限" is selected only when no tag from index 1 on remains
                // selected.
                boolean isUnLimited = true;
                for (int i = 1; i < mList.size(); i++) {
                    if (mList.get(i).isSelected()) {
                        isUnLimited = false;
                    }
                }
                if (isUnLimited) {
                    mList.get(0).setSelected(true);
                } else {
                    mList.get(0).setSelected(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Example: 13 tags show 9 when collapsed and all 13 when isShowAll is set; 9 or fewer
        // always show in full.
        if (mList.size() > 9 && !isShowAll) {
            return 9;
        } else {
            return mList.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_tag_name);
        }
    }
}
