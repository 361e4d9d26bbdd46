/*
 * Feeds a list of fragments to a ViewPager2 and gives each page a stable long id from an
 * incrementing counter. The ids in mIds line up with the fragments by position. getItemId and
 * containsItem read them, so after setHomeFragment swaps the first page for a new fragment with a
 * fresh id, the pager sees a new item instead of the old one.
 */
package com.teldatro.lib_electronic_tag.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.concurrent.atomic.AtomicLong

class CommonPageAdapter(fragmentActivity: FragmentActivity?, private var fragments: ArrayList<Fragment>?) :
    FragmentStateAdapter(fragmentActivity!!) {
    private val mIds = ArrayList<Long>()
    private val mAtomicLong = AtomicLong(0) // 自增的id生成器

    init {
        // One id per initial fragment, starting at 1, so three fragments get 1, 2 and 3.
        for (index in 0 until fragments!!.size) {
            mIds.add(getAtomicId())
        }
    }

    /**
     * 通过原子自增来保证生成的id唯一
     */
    private fun getAtomicId(): Long {
        return mAtomicLong.incrementAndGet()
    }

    override fun getItemCount(): Int {
        return if (this.fragments == null) {
            0
        } else {
            fragments!!.size
        }
    }

    override fun createFragment(position: Int): Fragment {
        return fragments!![position]
    }

    /**
     * 替换第一页的Fragment，并为其生成新的id
     */
    fun setHomeFragment(fragment: Fragment): CommonPageAdapter {
        if (fragments != null) {
            fragments!!.removeAt(0)
        }
        if (fragments != null) {
            fragments!!.add(0, fragment)
        }
        if (mIds.size > 0) {
            mIds.removeAt(0)
        }
        // The new id is larger than any issued before, so it never matches the replaced page.
        // Pages 1, 2, 3 become 4, 2, 3. This method only edits the lists; the caller must notify
        // the adapter.
        mIds.add(0, getAtomicId())
        return this
    }

    /**
     * 通过ID来识别Item，以保证更新视图有效
     */
    override fun getItemId(position: Int): Long {
        return mIds.get(position)
    }

    override fun containsItem(itemId: Long): Boolean {
        return mIds.contains(itemId)
    }
}
