package com.githang.groundrecycleradapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Stands in for GroupRecyclerAdapter: a RecyclerView adapter over groups, each shown as its group
 * row followed by its child rows; a tap on a child row goes to the child click listener.
 */
public abstract class GroupRecyclerAdapter<G, GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GROUP = 1, TYPE_CHILD = 2;

    public interface OnChildClickListener {
        void onChildClick(View view, int groupPosition, int childPosition);
    }

    private final List<G> groups;
    private OnChildClickListener childClickListener;

    public GroupRecyclerAdapter(List<G> groups) {
        this.groups = groups;
    }

    protected abstract GVH onCreateGroupViewHolder(ViewGroup parent);

    protected abstract CVH onCreateChildViewHolder(ViewGroup parent);

    protected abstract void onBindGroupViewHolder(GVH holder, int groupPosition);

    protected abstract void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition);

    protected abstract int getChildCount(G group);

    public G getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        childClickListener = listener;
    }

    /** Group and child index of an adapter position; child -1 for the group row. */
    private int[] locate(int position) {
        for (int g = 0; g < groups.size(); g++) {
            if (position == 0) return new int[]{g, -1};
            int n = getChildCount(groups.get(g));
            if (position <= n) return new int[]{g, position - 1};
            position -= n + 1;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (groups != null) for (G g : groups) count += 1 + getChildCount(g);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent) : onCreateChildViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            onBindGroupViewHolder((GVH) holder, at[0]);
            holder.itemView.setOnClickListener(null);
        } else {
            onBindChildViewHolder((CVH) holder, at[0], at[1]);
            holder.itemView.setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (childClickListener == null || p == RecyclerView.NO_POSITION) return;
                int[] now = locate(p);
                childClickListener.onChildClick(v, now[0], now[1]);
            });
        }
    }
}
