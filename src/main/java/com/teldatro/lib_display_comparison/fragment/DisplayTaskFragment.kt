/*
 * Shows four tabbed task lists in a ViewPager2, each a DisPlayTaskDetailFragment made with its tab
 * index and also held in its own typed field. initViews binds the views, creates the pages and
 * tabs, and wires the filter button to the ViewShowCallback given by setViewClick. The tab bar and
 * pager follow each other, and mCurrentPosition tracks the visible page so that setScreenData can
 * send filter values only to that page. refreshFragmentPosition passes a position to just two of
 * the four pages.
 */
package com.teldatro.lib_display_comparison.fragment

import android.os.Message

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.lib_display_comparison.R
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.adapter.CommonPage2FragmentAdapter
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.widget.DrawableText

import java.util.ArrayList

class DisplayTaskFragment : BaseChangeFragment() {
    lateinit var mTabLayout: CommonTabLayout
    lateinit var mDrawableText: DrawableText
    lateinit var mViewPager: ViewPager2
    /**
     * These are the same instances as in mFragments, kept typed so setScreenData and
     * refreshFragmentPosition can call them without casts; they stay null until initTab runs.
     */
    private var fragmentDateOver: DisPlayTaskDetailFragment? = null
    private var fragmentAll: DisPlayTaskDetailFragment? = null
    private var fragmentFinished: DisPlayTaskDetailFragment? = null
    private var fragmentGoing: DisPlayTaskDetailFragment? = null
    private var mCurrentPosition = 0
    private var mTitles: Array<String>? = null
    private val mTabs = ArrayList<CustomTabEntity>()
    private var mFragments: MutableList<Fragment> = ArrayList<Fragment>()

    private var callback: ViewShowCallback? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_display_task
    }

    override fun initViews() {
        // Views must be bound before initTab and addEvent touch these lateinit properties.
        findViewById()
        initTab()
        addEvent()
    }

    companion object {
        fun getInstance() : DisplayTaskFragment {
            return DisplayTaskFragment()
        }
    }

    private fun findViewById() {
        mTabLayout = rootView.findViewById(R.id.display_task_tab_layout)
        mDrawableText = rootView.findViewById(R.id.dt_screen)
        mViewPager = rootView.findViewById(R.id.view_pager)
    }

    fun  setViewClick(callback: ViewShowCallback) {
        this.callback = callback
    }

    private fun addEvent() {
        mDrawableText.setOnClickListener {
            // Ignored until setViewClick has supplied a callback.
            this.callback?.run {
                showOrDismiss()
            }
        }
    }

    private fun initTab() {
        // Titles are filled in the same order the pages are created below, so tab i shows page i.
        mTitles = arrayOf("", "", "", "")
        mTitles!![0] = getString(R.string.pop_filter_task_status_doing)
        mTitles!![1] = getString(R.string.smart_processed)
        mTitles!![2] = getString(R.string.problem_date_over)
        mTitles!![3] = getString(R.string.pop_filter_task_status_all)
        // The index passed to getInstance matches the tab position and the matching branch in
        // setScreenData.
        fragmentGoing = DisPlayTaskDetailFragment().getInstance(0)
        mFragments.add(fragmentGoing!!)

        fragmentFinished = DisPlayTaskDetailFragment().getInstance(1)
        mFragments.add(fragmentFinished!!)

        fragmentDateOver = DisPlayTaskDetailFragment().getInstance(2)
        mFragments.add(fragmentDateOver!!)

        fragmentAll = DisPlayTaskDetailFragment().getInstance(3)
        mFragments.add(fragmentAll!!)
        for (i in 0 until mTitles!!.size) {
            mTabs.add(TabEntity(mTitles!![i]))
        }
        mTabLayout.setTabData(mTabs)
        mViewPager.setEnabled(true)
        // A limit of 4 with four pages keeps all pages created while off screen.
        mViewPager.setOffscreenPageLimit(4)
        // activity!! throws if the fragment is not attached when initViews runs.
        mViewPager.adapter = CommonPage2FragmentAdapter(activity!!, mFragments)
        mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // Keeps the tab bar and mCurrentPosition in step with swipes; a tab tap moves the
            // pager and so reaches here as well.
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
        // For example, on the third tab mCurrentPosition is 2, so only fragmentDateOver gets the
        // new filter. Calls made before initTab do nothing because the fields are still null.
        when (mCurrentPosition) {
            0 -> fragmentGoing?.setFragmentPosition(related, startTime, endTime)
            1 -> fragmentFinished?.setFragmentPosition(related, startTime, endTime)
            2 -> fragmentDateOver?.setFragmentPosition(related, startTime, endTime)
            3 -> fragmentAll?.setFragmentPosition(related, startTime, endTime)
        }
    }

    fun refreshFragmentPosition(position: Int) {
        // Only fragmentGoing and fragmentAll receive the position; fragmentFinished and
        // fragmentDateOver are left unchanged.
        fragmentGoing?.refreshAdapterPosition(position)
        fragmentAll?.refreshAdapterPosition(position)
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

}
