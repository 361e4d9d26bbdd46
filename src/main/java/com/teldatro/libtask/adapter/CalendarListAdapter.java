/*
 * Pages a fixed list of caller-supplied views through a ViewPager: the page at each position is
 * the view at that index, attached to the container on instantiate and removed on destroy.
 * Returning POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged.
 */
package com.teldatro.libtask.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class CalendarListAdapter extends PagerAdapter {

    /**
     * Only the reference is stored, so the caller's later changes to the list show up in getCount.
     */
    private List<View> mVpData;

    public CalendarListAdapter(List<View> viewList) {
        this.mVpData=viewList;
    }

    @Override
    public int getCount() {
        return mVpData.size();//页卡数
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mVpData.get(position));//删除页卡
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {  //这个方法用来实例化页卡
        container.addView(mVpData.get(position));//添加页卡
        return mVpData.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
