/*
 * Keeps a dot indicator in step with a ViewPager: on each page selection the shared flag list is
 * rewritten in place, handed to the indicator adapter, and the position becomes the fragment's
 * current tab.
 */
package com.teldatro.crm.fragment

import androidx.viewpager.widget.ViewPager

import com.teldatro.crm.adapter.PointIndicatorListAdapter

class CrmHomeCardPageChangeListener(private val selectList: MutableList<Boolean>,
private val pointAdapter: PointIndicatorListAdapter,
private val fragment: CrmHomeCardListFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // mark only the indicator point of the selected page
        var index = 0
        for (s in selectList) {
            // For position 2 of four pages, the flags become false, false, true, false.
            selectList[index] = index == position
            index ++
        }
        pointAdapter.refreshList(selectList)
        fragment.curTab = (position)
    }
}
