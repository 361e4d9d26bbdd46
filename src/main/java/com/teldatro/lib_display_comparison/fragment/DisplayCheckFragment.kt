/*
 * Hosts three tabbed review lists in a ViewPager2, each a DisplayCheckDetailFragment created with
 * its tab index. initViews binds the views, builds the pages and tabs, then wires the filter
 * button. The tab bar and pager keep each other in step and record the visible page in
 * mCurrentPosition, which setScreenData later uses to send filter values to the page on screen.
 * Item counts reported by each page are forwarded to the callback stored by getInstance, and the
 * filter button only notifies the ViewShowCallback set through setViewClick.
 */
package com.teldatro.lib_display_comparison.fragment

import android.os.Message

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.lib_display_comparison.R
import com.teldatro.lib_display_comparison.callback.OnItemNumShowCallback
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.widget.DrawableText

import java.util.ArrayList

/**
 * The constructor argument is kept as a property, but initTab forwards counts through mCallback,
 * which only getInstance assigns.
 */
class DisplayCheckFragment(var callback: OnItemNumShowCallback) : BaseChangeFragment() {
    lateinit var mTabLayout: CommonTabLayout
    lateinit var mDrawableText: DrawableText
    lateinit var mViewPager: ViewPager2
    private var mCallback: OnItemNumShowCallback? = null
    /**
     * Index of the page currently shown; it is 0 until the pager reports a selection, and
     * setScreenData reads it.
     */
    private var mCurrentPosition = 0
    private var mTitles: Array<String>? = null
    private val  mTabs = ArrayList<CustomTabEntity>()
    private var mFragments: MutableList<Fragment> = ArrayList<Fragment>()

    private var showCallback: ViewShowCallback? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_display_check
    }

    override fun initViews() {
        // Views must be bound first because initTab and addEvent use these lateinit properties.
        findViewById()
        initTab()
        addEvent()
    }

    fun setViewClick(callback: ViewShowCallback?) {
        showCallback = callback
    }

    private fun findViewById() {
        mTabLayout = rootView.findViewById(R.id.display_check_tab_layout)
        mDrawableText = rootView.findViewById(R.id.dt_screen)
        mViewPager = rootView.findViewById(R.id.view_pager)
    }

    private fun addEvent() {
        mDrawableText.setOnClickListener {
            // Does nothing if setViewClick was never called or was given null.
            showCallback?.run {
                showOrDismiss()
            }
        }
    }

    private fun initTab() {
        // Titles are filled in the order the pages are created below, so tab i always shows
        // mFragments[i].
        mTitles = arrayOf("", "", "")
        mTitles!![0] = getString(R.string.pending_audit)
        mTitles!![1] = getString(R.string.already_examine)
        mTitles!![2] = getString(R.string.ai_trace_day_type_all)

        for (i in 0 until mTitles!!.size) {
            val detailFragment =
                DisplayCheckDetailFragment().getInstance(i, object : OnItemNumShowCallback {
                    override fun showNum(num: Int) {
                        if (this@DisplayCheckFragment.mCallback != null) {
                            mCallback?.showNum(num)
                        }
                    }

                    override fun onEdit(isEdit: Boolean) {

                    }

                })
            mFragments.add(detailFragment)
            mTabs.add(TabEntity(mTitles!![i]))
        }
        mViewPager.setEnabled(true)
        // A limit of 3 with three pages keeps every page's fragment alive while switching tabs.
        mViewPager.setOffscreenPageLimit(3)

        mTabLayout.setTabData(mTabs)
        // activity!! throws if the fragment is not attached when initViews runs.
        mViewPager.adapter = CommonPage2FragmentAdapter(activity!!, mFragments)
        // Swipes move the tab indicator and record the position; tab taps move the pager, which
        // then reaches this callback as well.
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mTabLayout.currentTab = position
                mCurrentPosition = position
            }
        })

        mTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mViewPager.setCurrentItem(position)
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    fun setScreenData(related: Int, startTime: String?, endTime: String?) {
        // Sends the filter only to the page on screen; for example, with the second tab showing,
        // mCurrentPosition is 1, so mFragments[1] receives related, startTime and endTime while
        // the other pages keep their old filter. Any other position is ignored.
        when (mCurrentPosition) {
            0 -> {
                val detailFragment = mFragments[0] as DisplayCheckDetailFragment
                detailFragment.setFragmentPosition(related, startTime, endTime)
            }
            1 -> {
                val detailFragment1 = mFragments[1] as DisplayCheckDetailFragment
                detailFragment1.setFragmentPosition(related, startTime, endTime)
            }
            2 -> {
                val detailFragment2 = mFragments[2] as DisplayCheckDetailFragment
                detailFragment2.setFragmentPosition(related, startTime, endTime)
            }
        }
    }

    interface ViewShowCallback {
        fun showOrDismiss()
    }

    override fun addEvents() {

    }

    override fun handlerMessage(message: Message) {

    }

    override fun onRealPause() {
    }

    override fun onRealResume() {
    }

    companion object {
        fun getInstance(callback: OnItemNumShowCallback): DisplayCheckFragment {
            val fragment = DisplayCheckFragment(callback)
            // Stores the callback in mCallback, which the showNum handler built in initTab
            // forwards to.
            fragment!!.mCallback = callback
            return fragment
        }
    }
}
