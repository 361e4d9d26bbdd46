/*
 * Supplies ViewPager2 with fragments from a held list, using each fragment's hashCode as its item
 * id so containsItem can tell which ids are still present.
 */
package com.teldatro.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommonPage2FragmentAdapter(
    fragmentActivity: FragmentActivity,
    private var fragments: MutableList<out Fragment>?
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return fragments?.count()?:0
    }

    override fun createFragment(position: Int): Fragment {
        return fragments!![position]
    }

    override fun getItemId(position: Int): Long {
        return fragments?.get(position)?.hashCode()?.toLong() ?: position.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments?.any { it.hashCode().toLong() == itemId } ?: false
    }


    fun removeFragment(position: Int) {
        // Only notifies; the fragment must already be gone from the list passed in.
        notifyItemRemoved(position)
    }

}
