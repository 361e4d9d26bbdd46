/*
 * Pages one customer card fragment per Customer in a ViewPager2. Item ids carry a generation
 * counter, so after each updateFragment every fragment created for the old list is treated as gone
 * rather than reused.
 */
package com.teldatro.member.reception.desk.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.teldatro.member.reception.desk.fragment.MemberCustomerCardFragment
import com.teldatro.model.membership.Customer

class MemberShipCardFragmentAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    private val mData: MutableList<Customer> = mutableListOf()
    private var mGeneration = 0L
    override fun createFragment(position: Int): Fragment =
        MemberCustomerCardFragment.newInstance(mData[position])

    override fun getItemCount(): Int = mData.size

    /**
     * The high 32 bits hold the generation and the low bits hold the position, so generation 2 at
     * position 3 gives 8589934595.
     */
    override fun getItemId(position: Int): Long = (mGeneration shl 32) + position

    override fun containsItem(itemId: Long): Boolean =
        (itemId ushr 32) == mGeneration && (itemId and 0xFFFFFFFFL) < mData.size

    fun updateFragment(data: List<Customer>?) {
        // Bumping the generation first means containsItem rejects every id issued before this
        // call.
        mGeneration++
        this.mData.clear()
        notifyDataSetChanged()
        data?.let { mData.addAll(it) }
        notifyDataSetChanged()
    }

}
