/*
 * Pages over a fixed fragment list; FragmentStatePagerAdapter keeps only nearby fragments alive
 * and saves the state of the others.
 */
package com.teldatro.train.ui.course.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CommonPager2Adapter(fm: FragmentManager, var fragmentList: List<Fragment>)
    : FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }
    /**
     * POSITION_NONE makes notifyDataSetChanged recreate every page, so replacing fragmentList
     * takes effect.
     */
    override fun getItemPosition(any: Any): Int {
        return POSITION_NONE
    }
}
