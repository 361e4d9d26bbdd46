/*
 * Serves a fixed fragment list to a ViewPager, one page per entry, in list order.
 */
package com.teldatro.franchisee.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Only the current page's fragment is resumed; the others stay at most started.
 */
class CommonPagerAdapter(fm: FragmentManager, var fragmentList: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount(): Int = fragmentList.size

}
