/*
 * Renders LogoutProjectBean entries as rows with each project's name and an allowed or not-allowed
 * marker. Not-allowed projects get a red marker and a visible description, and allowed ones a
 * green marker with the description hidden. The list passed to the constructor is used directly
 * for the item count and for binding.
 */
package com.sj56.hfw.presentation.user.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sj56.hfw.R;
import com.sj56.hfw.data.models.account.LogoutProjectBean;

import java.util.ArrayList;
import java.util.List;

public class CheckProjectListAdapter extends RecyclerView.Adapter<CheckProjectListAdapter.MyViewHolder> {
    /**
     * The empty default is replaced by whatever list the constructor receives.
     */
    private List<LogoutProjectBean> mList = new ArrayList<>();
    private Context mContext;


    public CheckProjectListAdapter(Context context, List<LogoutProjectBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_logout_project_name, viewGroup, false);
        return new CheckProjectListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        //绑定数据
        myViewHolder.tvName.setText(mList.get(i).getProjectName());
        // Both branches set the description visibility and the marker background, because a
        // recycled holder keeps the state of the row it last showed.
        if(!mList.get(i).isAllowed()){
            // The description text is set only when a comment exists, but the description view is
            // shown either way.
            if(mList.get(i).getDetectionComment()!=null){
                myViewHolder.tvDesc.setText(mList.get(i).getDetectionComment());
            }
            myViewHolder.tvDesc.setVisibility(View.VISIBLE);
            myViewHolder.tvType.setBackground(mContext.getDrawable(R.drawable.shape_bg_red_circle));
        }else {
            myViewHolder.tvDesc.setVisibility(View.GONE);
            myViewHolder.tvType.setBackground(mContext.getDrawable(R.drawable.shape_bg_green_circle));
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final TextView tvDesc;
        private final TextView tvType;

        /**
         * The three row views are looked up once per inflated row, so binding does not repeat
         * findViewById.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_project_name);
            tvDesc = itemView.findViewById(R.id.tv_project_desc);
            tvType = itemView.findViewById(R.id.tv_type);
        }
    }
}
