/*
 * Pages a fixed list of fragments, one page per entry of fragmentList. Returning POSITION_NONE
 * makes the pager treat every page as changed on notifyDataSetChanged, so it rebuilds them.
 */
package com.teldatro.lib_open_shop.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CommonPager2Adapter(fm: FragmentManager, var fragmentList: List<Fragment>): FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }
    override fun getItemPosition(any: Any): Int {
        //如果不加这行代码会发现，删除列表项，fragment已经删除，其生命周期方法却没有执行，数据也沒删除，view也没删除
        return POSITION_NONE
    }
}
