/*
 * Builds the scheduling home screen, choosing its pages from two login privileges: both give a
 * two-tab pager with attendance-group and shifts pages, and either one alone gives a single page
 * with a plain title instead of tabs. The fragments list feeds a SchedulingMainPageAdapter on a
 * pager whose paging is turned off, so page changes come only from the tab listener. currentIndex,
 * read from the launch bundle, can open the second page, but only when both pages exist.
 */
package com.teldatro.scheduling.activity

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.framework.widgets.NoneScrollPager
import com.teldatro.scheduling.R
import com.teldatro.scheduling.adapter.SchedulingMainPageAdapter
import com.teldatro.scheduling.fragment.SchedulingAttendanceGroupFragment
import com.teldatro.scheduling.fragment.SchedulingShiftsFragment
import com.teldatro.scheduling.iview.ISchedulingMainView
import com.teldatro.scheduling.presenter.SchedulingMainPresenter
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.LoginUtils

import java.util.ArrayList

/**
 * desc ：排班首页
 */
class SchedulingMainActivity : BaseMvpActivity<ISchedulingMainView, SchedulingMainPresenter>(), ISchedulingMainView {
    /**
     * These lateinit views are bound by the private findViewById; reading them before it runs
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tabLayout: SegmentTabLayout
    lateinit var mViewPager: NoneScrollPager
    lateinit var mTitleTv: AppCompatTextView

    /**
     * Page to open first, taken from the "INTENT_ID" extra in getIntentData.
     */
    private var currentIndex: Int = 0

    private var schedulingAttendanceGroupFragment: SchedulingAttendanceGroupFragment? = null
    private var schedulingShiftsFragment: SchedulingShiftsFragment? = null
    /**
     * The list order is the pager order, so with both privileges position 0 is the attendance
     * group and position 1 is shifts.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun initViews() {
        findViewById()

        // If the user has neither privilege, no branch runs, fragments stays empty and the adapter
        // gets an empty list.
        if (LoginUtils.isPrivileges("ATTENDENCE_SHIFT_GROUP") && LoginUtils.isPrivileges("ATTENDENCE_SHIFT_NAME")) {  // 考勤组和班次
            // 显示滑动标签，排班标题隐藏
            tabLayout.visibility = View.VISIBLE
            mTitleTv.visibility = View.GONE

            val mTitles = arrayOf<String>(getString(R.string.scheduling_attendance_group), getString(R.string.scheduling_shifts))
            tabLayout.setTabData(mTitles)

            schedulingAttendanceGroupFragment = SchedulingAttendanceGroupFragment.getInstance()
            schedulingShiftsFragment = SchedulingShiftsFragment.getInstance()

            fragments.add(schedulingAttendanceGroupFragment!!)
            fragments.add(schedulingShiftsFragment!!)

        } else if (LoginUtils.isPrivileges("ATTENDENCE_SHIFT_GROUP") && !LoginUtils.isPrivileges("ATTENDENCE_SHIFT_NAME")) { // 考勤组
            // 隐藏滑动标签，显示排班标题
            tabLayout.visibility = View.GONE
            mTitleTv.visibility = View.VISIBLE

            title = getString(R.string.scheduling_attendance_group)

            schedulingAttendanceGroupFragment = SchedulingAttendanceGroupFragment.getInstance()

            fragments.add(schedulingAttendanceGroupFragment!!)
        } else if (!LoginUtils.isPrivileges("ATTENDENCE_SHIFT_GROUP") && LoginUtils.isPrivileges("ATTENDENCE_SHIFT_NAME")) {  // 班次
            // 隐藏滑动标签，显示排班标题
            tabLayout.visibility = View.GONE
            mTitleTv.visibility = View.VISIBLE

            title = getString(R.string.scheduling_shifts)

            schedulingShiftsFragment = SchedulingShiftsFragment.getInstance()

            fragments.add(schedulingShiftsFragment!!)
        }

        mViewPager.adapter = SchedulingMainPageAdapter(supportFragmentManager, fragments)
        // With paging turned off here, the tab listener below is how the visible page is changed.
        mViewPager.setPagingEnabled(false)

        // Example: INTENT_ID 1 with both privileges moves the tab and the pager to index 1
        // (shifts); with a single page the index stays 0. This only has an effect if getIntentData
        // ran before initViews.
        if (currentIndex == 1 && fragments.size > 1) {
            tabLayout.currentTab = 1
            mViewPager.currentItem = 1
        }

        // 排班导航切换
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Any position other than 0 maps to page 1, which fits the two tabs set above.
                if (position == 0) {
                    mViewPager.currentItem = 0
                } else {
                    mViewPager.currentItem = 1
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })
    }

    // 加载布局文件的id
    override fun provideContentViewId(): Int {
        return R.layout.activity_scheduling_main
    }

    override fun createPresenter(): SchedulingMainPresenter {
        return SchedulingMainPresenter()
    }

    /**
     * 获取跳转携带的数据
     */
    override fun getIntentData(bundle: Bundle) {
        // A missing key gives 0, the first page.
        currentIndex = bundle.getInt("INTENT_ID", 0)
    }

    /**
     * 注册点击事件
     */
    override fun addEvents() {
    }

    /**
     * 控件的点击事件
     */
    override fun dealClickAction(v: View) {
    }

    /**
     * Must run before any lateinit view is used, so initViews calls it first.
     */
    private fun findViewById() {
        tabLayout = findViewById(R.id.tab_scheduling_main)
        mViewPager = findViewById(R.id.view_pager)
        mTitleTv = findViewById(R.id.tv_title)
    }
}
