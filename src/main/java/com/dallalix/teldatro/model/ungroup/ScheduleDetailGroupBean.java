/*
 * Groups schedule detail child rows under a titled header for an expandable recycler adapter. The
 * group can expand only when it has children, and a missing details list counts as zero children.
 */
package com.dallalix.teldatro.model.ungroup;

import com.teldatro.framework.widgets.expandablerecyleadapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

public class ScheduleDetailGroupBean implements BaseExpandableRecyclerViewAdapter.BaseGroupBean<ScheduleDetailChildBean> {

    public String title;//标题
    public String subTitle;//副标题
    public int type;//类型

    public List<ScheduleDetailChildBean> details;

    @Override
    public boolean isExpandable() {
        return getChildCount() > 0;
    }

    @Override
    public int getChildCount() {
        return details == null ? 0 : details.size();
    }

    @Override
    public ScheduleDetailChildBean getChildAt(int index) {
        // An index past the end yields null instead of throwing.
        if(details.size() <= index){
            return null;
        }
        return details.get(index);
    }
}
