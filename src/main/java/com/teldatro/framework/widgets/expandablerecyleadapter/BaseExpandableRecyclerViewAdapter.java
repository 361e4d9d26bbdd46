package com.teldatro.framework.widgets.expandablerecyleadapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * A list of groups, each a row followed (while the group is expanded) by its children's rows; a tap on an
 * expandable group's row opens or closes it. An optional header row from a ViewProducer comes first.
 */
public abstract class BaseExpandableRecyclerViewAdapter<G extends BaseExpandableRecyclerViewAdapter.BaseGroupBean<C>, C,
        GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A group: its children, and whether it can be opened. */
    public interface BaseGroupBean<C> {
        int getChildCount();

        C getChildAt(int index);

        boolean isExpandable();
    }

    private static final int TYPE_HEADER = -1;
    private static final int TYPE_GROUP = -2;
    private static final int TYPE_CHILD = -3;

    private final Set<G> expandedGroups = new HashSet<>();
    private ViewProducer headerViewProducer;
    private boolean showHeaderViewWhenEmpty;

    public abstract int getGroupCount();

    public abstract G getGroupItem(int groupIndex);

    protected abstract GVH onCreateGroupViewHolder(ViewGroup parent);

    protected abstract void onBindGroupViewHolder(GVH holder, G groupBean, boolean isExpand);

    protected abstract CVH onCreateChildViewHolder(ViewGroup parent);

    protected abstract void onBindChildViewHolder(CVH holder, G groupBean, C childBean);

    /** A header row shown first; with showWhenEmpty it shows also while there are no groups. */
    public void setHeaderViewProducer(ViewProducer producer, boolean showWhenEmpty) {
        headerViewProducer = producer;
        showHeaderViewWhenEmpty = showWhenEmpty;
        notifyDataSetChanged();
    }

    public boolean isGroupExpanding(G groupBean) {
        return expandedGroups.contains(groupBean);
    }

    public void expandGroup(G groupBean) {
        if (groupBean.isExpandable() && expandedGroups.add(groupBean)) {
            notifyDataSetChanged();
        }
    }

    public void foldGroup(G groupBean) {
        if (expandedGroups.remove(groupBean)) {
            notifyDataSetChanged();
        }
    }

    private int headerCount() {
        return headerViewProducer != null && (getGroupCount() > 0 || showHeaderViewWhenEmpty) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        int count = headerCount();
        for (int i = 0; i < getGroupCount(); i++) {
            G group = getGroupItem(i);
            count += 1 + (isGroupExpanding(group) ? group.getChildCount() : 0);
        }
        return count;
    }

    /** {group index, child index or -1 for the group's own row}, or null for the header row. */
    private int[] locate(int position) {
        int p = position - headerCount();
        if (p < 0) {
            return null;
        }
        for (int i = 0; i < getGroupCount(); i++) {
            if (p == 0) {
                return new int[]{i, -1};
            }
            p--;
            G group = getGroupItem(i);
            int children = isGroupExpanding(group) ? group.getChildCount() : 0;
            if (p < children) {
                return new int[]{i, p};
            }
            p -= children;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        return at == null ? TYPE_HEADER : at[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return headerViewProducer.onCreateViewHolder(parent);
        }
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent) : onCreateChildViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at == null) {
            headerViewProducer.onBindViewHolder(holder);
            return;
        }
        G group = getGroupItem(at[0]);
        if (at[1] >= 0) {
            onBindChildViewHolder((CVH) holder, group, group.getChildAt(at[1]));
            return;
        }
        onBindGroupViewHolder((GVH) holder, group, isGroupExpanding(group));
        holder.itemView.setOnClickListener(v -> {
            if (isGroupExpanding(group)) {
                foldGroup(group);
            } else {
                expandGroup(group);
            }
        });
    }
}
