/*
 * Shows each TaskPeriod as a RecyclerView row that hosts its own CalendarListFragment, built from
 * the period's task list and the current type. Each holder gives its container a fresh generated
 * id, so a fragment transaction can target that one row. On every bind, one transaction removes
 * the fragment the holder showed before and adds the new one. Set type before binding, because
 * rows read it only when they are bound.
 */
package com.teldatro.libtask.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.libtask.R;
import com.teldatro.libtask.fragment.CalendarListFragment;
import com.teldatro.model.calendar.TaskPeriod;
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter;

public class CalendarPagerAdapter extends BaseRecyclerViewHolderAdapter<TaskPeriod,CalendarPagerAdapter.CalendarHolder> {

    private FragmentActivity activity;
    /**
     * Passed unchanged to CalendarListFragment.getInstance on each bind; changing it affects only
     * rows bound afterwards.
     */
    private Integer type = 0;

    public CalendarPagerAdapter(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public CalendarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_pager, parent, false);
        return new CalendarHolder(view);
    }


    @Override
    public void onBindViewHolder(CalendarHolder holder, int position) {
        TaskPeriod taskPeriod = mList.get(position);
        CalendarListFragment calendarListFragment = CalendarListFragment.getInstance(type,taskPeriod.getListData());
        //加入Fragment
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        // Every bind swaps this row's fragment in the row's own container; the commit is
        // scheduled, not run at once.
        if (holder.fragment != null) {
            fragmentTransaction.remove(holder.fragment);
        }
        holder.fragment = calendarListFragment;
        fragmentTransaction.add(holder.containerId,calendarListFragment);
        fragmentTransaction.commit();
    }


    public  class CalendarHolder extends RecyclerView.ViewHolder {

        private final int containerId;
        /**
         * The fragment now placed in this row, kept so the next bind of the holder can remove it
         * before adding a new one.
         */
        private CalendarListFragment fragment;

        public CalendarHolder(View itemView) {
            super(itemView);
            // Every inflated row carries the same calendar_pager id, so it is replaced by a unique
            // generated id to keep each row's container distinct when a fragment is added by id.
            containerId = View.generateViewId();
            itemView.findViewById(R.id.calendar_pager).setId(containerId);
        }

    }
}
