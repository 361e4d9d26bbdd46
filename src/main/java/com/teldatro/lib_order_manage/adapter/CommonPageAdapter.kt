/*
 * Serves a fixed fragment list to a ViewPager2 by position, where a null list yields zero pages
 * and a null activity throws at construction.
 */
package com.teldatro.lib_order_manage.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommonPageAdapter(fa: FragmentActivity?, private var fragments:  List<Fragment>?): FragmentStateAdapter(fa!!) {

    override fun getItemCount(): Int {
        return fragments?.size ?: 0
    }

    override fun createFragment(position: Int): Fragment {
        return fragments!![position]
    }
}
