/*
 * Group row for an expandable schedule list, implementing the adapter's group interface by
 * exposing the details list as its children.
 */
package com.teldatro.model.ungroup;

import com.teldatro.framework.widgets.expandablerecyleadapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

public class ScheduleDetailGroupBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<ScheduleDetailChildBean> {
    public String title;
    public int type;//0不显示正在进行中标识，1为正在进行中
    public String subTitle;
    public List<ScheduleDetailChildBean> details;


    @Override
    public int getChildCount() {
        // A null details list counts as zero children.
        return details == null?0:details.size();
    }

    @Override
    public ScheduleDetailChildBean getChildAt(int index) {
        // An index at or past the end returns null instead of throwing.
        if (details.size() <= index) {
            return null;
        }
        return details.get(index);
    }

    @Override
    public boolean isExpandable() {
        // A group with no children, including one whose list is null, cannot expand.
        return getChildCount() > 0 ;
    }
}
