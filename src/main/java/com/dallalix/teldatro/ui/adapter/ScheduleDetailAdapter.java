package com.dallalix.teldatro.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.databinding.ItemScheduleChildBinding;
import com.dallalix.teldatro.databinding.ItemScheduleGroupBinding;
import com.teldatro.framework.widgets.expandablerecyleadapter.BaseExpandableRecyclerViewAdapter;
import com.teldatro.model.ungroup.ScheduleDetailChildBean;
import com.teldatro.model.ungroup.ScheduleDetailGroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The attendance days of a date range: each group row is a day (title and sub-title, an arrow when
 * it has details), its children the day's attendance entries. A tap on a group row folds or
 * unfolds it.
 */
public class ScheduleDetailAdapter extends BaseExpandableRecyclerViewAdapter<ScheduleDetailGroupBean, ScheduleDetailChildBean,
        ScheduleDetailAdapter.GroupHolder, ScheduleDetailAdapter.ChildHolder> {

    private final List<ScheduleDetailGroupBean> mList = new ArrayList<>();

    /** Replaces the shown days with the given ones and redraws the list. */
    public void refreshList(List<ScheduleDetailGroupBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public ScheduleDetailGroupBean getGroupItem(int groupIndex) {
        return mList.get(groupIndex);
    }

    @Override
    protected GroupHolder onCreateGroupViewHolder(ViewGroup parent) {
        return new GroupHolder(ItemScheduleGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void onBindGroupViewHolder(GroupHolder holder, ScheduleDetailGroupBean groupBean, boolean isExpand) {
        holder.binding.tvTitle.setText(groupBean.title);
        holder.binding.tvSubTitle.setText(groupBean.subTitle);
        if (groupBean.isExpandable()) {
            holder.binding.ivArrow.setVisibility(View.VISIBLE);
            holder.binding.ivArrow.setImageResource(isExpand ? R.drawable.ic_arrow_up_gray : R.drawable.ic_arrow_down_gray);
        } else {
            holder.binding.ivArrow.setVisibility(View.GONE);
        }
    }

    @Override
    protected ChildHolder onCreateChildViewHolder(ViewGroup parent) {
        return new ChildHolder(ItemScheduleChildBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void onBindChildViewHolder(ChildHolder holder, ScheduleDetailGroupBean groupBean, ScheduleDetailChildBean childBean) {
        holder.binding.tvTitle.setText(childBean == null ? "" : childBean.title);
        holder.binding.tvSubTitle.setText(childBean == null ? "" : childBean.subTitle);
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        final ItemScheduleGroupBinding binding;

        GroupHolder(ItemScheduleGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ChildHolder extends RecyclerView.ViewHolder {
        final ItemScheduleChildBinding binding;

        ChildHolder(ItemScheduleChildBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
