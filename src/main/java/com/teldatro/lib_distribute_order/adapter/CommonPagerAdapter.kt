/*
 * Serves a fixed fragment list to a ViewPager through FragmentPagerAdapter, with each page
 * position mapped directly to the same index in fragmentList.
 */
package com.teldatro.lib_distribute_order.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CommonPagerAdapter(
    fm: FragmentManager, var fragmentList: List<Fragment>
) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }
}
