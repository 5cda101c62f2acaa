/*
 * Builds a filter panel in which each row is one filter category with a title and a three-column
 * grid of options drawn by FiltrateItemAdapter. For each row getItemList puts a synthetic "不限"
 * option ahead of the category's own option beans, selected only when none of those beans is
 * selected. Categories whose name contains "区域" or "福利" allow several choices and show a
 * description line; the rest are single choice. Rows with nine or more options, "不限" included,
 * show a toggle that switches the grid between its capped and full length.
 */
package com.sj56.hfw.presentation.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.position.bean.FilterBean;
import com.sj56.hfw.data.models.home.position.bean.FilterItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选
 *
 */
public class FiltrateAdapter extends RecyclerView.Adapter<FiltrateAdapter.ViewHolder> {
    private List<FilterBean> mList;
    private final Context mContext;
    /**
     * Last child adapter created; it is reassigned on every bind and every toggle, so it refers to
     * whichever row acted last.
     */
    FiltrateItemAdapter mAdapter;

    /**
     * 是否为多选
     */
    private boolean isMulti = false;

    public FiltrateAdapter(List<FilterBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    public void setNewData(List<FilterBean> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_filter_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvTitle.setText(mList.get(position).getTypeName());

        // Counts the added "不限" entry: eight category options make nine items and show the toggle,
        // while seven make eight and hide it.
        if (getItemList(position).size() < 9) {
            holder.tvShow.setVisibility(View.GONE);
        } else {
            holder.tvShow.setVisibility(View.VISIBLE);
        }

        if (mList.get(position).getTypeName().contains("区域") || mList.get(position).getTypeName().contains("福利")) {
            holder.tvDesc.setVisibility(View.VISIBLE);
            isMulti = true;
        } else {
            holder.tvDesc.setVisibility(View.GONE);
            isMulti = false;
        }

        getItemList(position);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        holder.rvTag.setLayoutManager(manager);
        // The child adapter gets a new list, but the option beans in it are the category's own
        // objects, so selections made in the grid are written back into mList; only the "不限" bean
        // is rebuilt.
        mAdapter = new FiltrateItemAdapter(getItemList(position), mContext, false, isMulti);
        holder.rvTag.setAdapter(mAdapter);

        // The label decides the state: "展开" switches to the full list and relabels to "收起", and
        // any other label goes back to the capped list. Multi-choice is worked out again from the
        // category name because isMulti may by then hold another row's value.
        holder.tvShow.setOnClickListener((view) -> {
            String showOrClose = holder.tvShow.getText().toString().trim();
            if (showOrClose.equals("展开")) {
                holder.tvShow.setText("收起");
                mAdapter = new FiltrateItemAdapter(getItemList(position), mContext, true, mList.get(position).getTypeName().contains("区域") || mList.get(position).getTypeName().contains("福利") ? true : false);
            } else {
                holder.tvShow.setText("展开");
                mAdapter = new FiltrateItemAdapter(getItemList(position), mContext, false, mList.get(position).getTypeName().contains("区域") || mList.get(position).getTypeName().contains("福利") ? true : false);
            }
            holder.rvTag.setAdapter(mAdapter);
        });
    }

    /**
     * Built fresh on each call, so the "不限" state is recomputed from the category's options.
     * Example: options A and B with B selected give [不限 unselected, A, B selected]; with neither
     * selected, "不限" is selected. It carries enum code -1 and the category's type and type name.
     */
    private List<FilterItemBean> getItemList(int position) {
        FilterItemBean bean = new FilterItemBean();
        bean.setType(mList.get(position).getType());
        bean.setTypeName(mList.get(position).getTypeName());
        bean.setEnumCode(-1);
        bean.setEnumName("不限");
        boolean flag = true;
        for (int i = 0; i < mList.get(position).getEnumsList().size(); i++) {
            if (mList.get(position).getEnumsList().get(i).isSelected()) {
                flag = false;
                break;
            }
        }

        if (flag) {
            bean.setSelected(true);
        } else {
            bean.setSelected(false);
        }

        List<FilterItemBean> itemBeans = new ArrayList<>();
        itemBeans.add(bean);


        // Inserting at index 1 after the single entry appends the options and keeps "不限" at index
        // 0, where FiltrateItemAdapter treats it as the no-limit tag in multi-choice mode.
        itemBeans.addAll(1, mList.get(position).getEnumsList());

        return itemBeans;
    }

    @Override
    public int getItemCount(){
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvShow;
        RecyclerView rvTag;
        TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvShow = itemView.findViewById(R.id.tv_show);
            rvTag = itemView.findViewById(R.id.rv_tag);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
