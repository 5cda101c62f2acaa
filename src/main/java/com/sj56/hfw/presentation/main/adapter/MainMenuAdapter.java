/*
 * Shows home menu entries as icon-and-label cells and forwards taps to a listener registered
 * together with a page number. Each MenuItem supplies an icon resource, label text and a type
 * code. Type 6 also shows an unread badge read from NewHomeFragment's static count.
 * setOnItemClickListener must run before rows are bound, because the click handler is attached
 * only during binding and only when a listener is present.
 */
package com.sj56.hfw.presentation.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.home.MenuItem;
import com.sj56.hfw.presentation.main.home.NewHomeFragment;

import java.util.ArrayList;

/**
 * 首页菜单adapter
 */

public class MainMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so getItemCount works before any data is set. setNewData replaces it by
     * reference.
     */
    private ArrayList<MenuItem> list = new ArrayList<>();
    private final Context mContext;
    private OnItemClickListener mListener;
    /**
     * Page index handed back unchanged in every click callback, which lets one listener serve
     * several menu pages.
     */
    private int mPageNum;


    public void setNewData(ArrayList<MenuItem> datas) {
        // clear() empties the list object held until now, which is the caller's previous list if
        // one was passed in, before the field points at datas.
        list.clear();
        list = datas;
        notifyDataSetChanged();
    }

    public MainMenuAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.main_menu_item_view, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        // The MenuItem id field is used as a drawable resource for the icon background, and s is
        // used as the label.
        holder.ivMainMenu.setBackgroundResource(list.get(position).id);
        holder.tvMainMenu.setText(list.get(position).s);
        // Only type 6 rows may show the count badge, and only when the static unread count is
        // above zero. Every other path hides it with GONE, so recycled cells drop old badges.
        if (list.get(position).type == 6) {
            if (NewHomeFragment.unReadCount > 0) {
                holder.tvCount.setVisibility(View.VISIBLE);
                holder.tvCount.setText(NewHomeFragment.unReadCount + "");
            } else {
                 holder.tvCount.setVisibility(View.GONE);
            }
        } else {
            holder.tvCount.setVisibility(View.GONE);
        }
        if (mListener != null) {
            holder.llMenu.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is captured at bind time, so this bounds check avoids an
                    // out-of-range read if the list shrank before the tap.
                    if (position < list.size()) {
                        mListener.OnItemClick(position, mPageNum, list.get(position).type);
                    }

                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llMenu;
        ImageView ivMainMenu;
        ImageView ivMainMenuNew;
        TextView tvMainMenu;
        TextView tvCount;

        MyViewHolder(View itemView) {
            super(itemView);
            llMenu = itemView.findViewById(R.id.ll_menu);
            ivMainMenu = itemView.findViewById(R.id.iv_main_menu);
            ivMainMenuNew = itemView.findViewById(R.id.iv_main_menu_new);
            tvMainMenu = itemView.findViewById(R.id.tv_main_menu);
            tvCount = itemView.findViewById(R.id.tv_count);
        }
    }


    public interface OnItemClickListener {
        void OnItemClick(int position, int mPageNum, int type);
    }

    public void setOnItemClickListener(OnItemClickListener listener, int pageNum) {
        this.mListener = listener;
        this.mPageNum = pageNum;
    }


}
