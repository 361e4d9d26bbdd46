/*
 * Shows a task-plan screen with a tab bar over a ViewPager of one or two child task fragments, and
 * a filter header that opens a filter popup for the current page. The teach-task tab and page
 * exist only when the user has the TRAINING_AUDIT_MANAGEMENT privilege, so page 0 is either the
 * teach list or the study list. Each filter popup reports its selection to the matching child
 * fragment through updateInfo and resets the header style when its state changes. The tab bar and
 * the pager update each other and the shared currentPosition, and the back button closes an open
 * popup before it finishes the activity.
 */
package com.teldatro.train.ui.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.model.base.TabEntity
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentStudyPlanBinding
import com.teldatro.train.ui.course.adapter.CommonPagerAdapter
import com.teldatro.train.ui.mine.widget.MainTaskPlanFilterView
import com.teldatro.train.ui.mine.widget.MainTeachTaskPlanFilterView
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StatusBarUtils

import java.util.ArrayList

/**
 * 任务计划
 */
class FragmentStudyPlan : BaseToolbarFragment() {

    /**
     * Index of the selected page, kept in step by both the tab listener and the pager listener; 0
     * means the teach page only when the privilege is held.
     */
    private var currentPosition = 0

    private lateinit var mBinding: FragmentStudyPlanBinding

    private var filterView: MainTaskPlanFilterView? = null
    private var teachFilterView: MainTeachTaskPlanFilterView? = null

    /**
     * Read on first use; titles[0] labels the teach tab and titles[1] the study tab, so the array
     * needs at least two entries.
     */
    private val titles by lazy {
        resources.getStringArray(R.array.train_plan_task_tab_item)
    }

    private val tabs = ArrayList<CustomTabEntity>()

    private val fragmentList = ArrayList<Fragment>()

    private val mStudyPlanTaskFragment by lazy {
        MainPlanStudyTaskFragment()
    }

    private val mTeachPlanTaskFragment by lazy {
        MainPlanTeachTaskFragment()
    }

    /**
     * -1 because the layout comes from view binding in onCreateView.
     */
    override fun provideLayoutResourceID(): Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root view is built once and reused, so mBinding is assigned only on the first call
        // and keeps pointing at that same view afterwards.
        if (rootView == null) {
            mBinding = FragmentStudyPlanBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView
    }

    override fun initialize() {
        // Pushes the header below the status bar by using the bar height as its top margin; the
        // cast requires the header's parent to be a LinearLayoutCompat.
        val rlTagHeaderLp = mBinding.rlTagHeader.layoutParams as LinearLayoutCompat.LayoutParams
        rlTagHeaderLp.topMargin = StatusBarUtils.getStatusBarHeight()
        mBinding.rlTagHeader.layoutParams = rlTagHeaderLp
        mBinding.ivBack.setOnClickListener {
            if (teachFilterView?.isShowing() == true) {
                teachFilterView?.dismiss()
            } else if (filterView?.isShowing() == true) {
                filterView?.dismiss()
            } else {
                mActivity.finish()
            }
        }
        mBinding.llSortName.setOnClickListener {
            // The teach popup is used only on page 0 with the privilege, which is exactly when
            // page 0 holds the teach fragment; in every other case the study popup is used.
            if (currentPosition == 0 && LoginUtils.isPrivileges("TRAINING_AUDIT_MANAGEMENT")) {
                // Toggles the popup: it is shown below rlFilter with the header marked selected,
                // or dismissed if it is already open.
                if (teachFilterView == null || teachFilterView?.isShowing() == false) {
                    teachFilterView?.show(mBinding.rlFilter)
                    showSortStyle(true)
                } else {
                    teachFilterView?.dismiss()
                }
            } else {
                if (filterView == null || filterView?.isShowing() == false) {
                    filterView?.show(mBinding.rlFilter)
                    showSortStyle(true)
                } else {
                    filterView?.dismiss()
                }
            }
        }
        // onStatusChange puts the header back to its unselected look, and null selections are
        // passed on as empty lists.
        val pressCommitListener = object : MainTaskPlanFilterView.PressCommitListener {
            override fun onStatusChange() {
                showSortStyle(false)
            }

            override fun pressCommit(typeList: ArrayList<String>?, statusList: ArrayList<String>?) {
                mStudyPlanTaskFragment.updateInfo(typeList ?: arrayListOf(), statusList ?: arrayListOf())
            }
        }
        filterView = MainTaskPlanFilterView(mActivity, pressCommitListener)
        // 主讲人筛选
        val teachPressCommitListener = object : MainTeachTaskPlanFilterView.PressCommitListener {
            override fun onStatusChange() {
                showSortStyle(false)
            }

            override fun pressCommit(typeList: ArrayList<String>, sortStatus: Int, isLimitTime: Int) {
                mTeachPlanTaskFragment.updateInfo(typeList, sortStatus, isLimitTime)
            }
        }
        teachFilterView = MainTeachTaskPlanFilterView(mActivity, teachPressCommitListener)
        val tabLayout = mBinding.tlMainPlanManage
        // The same privilege check decides tabs here and pages below, so tab indexes match page
        // indexes: with it, tabs are teach and study and pages are teach and study; without it
        // there is one tab and one page.
        if (LoginUtils.isPrivileges("TRAINING_AUDIT_MANAGEMENT")) {
            tabs.add(TabEntity(titles[0]))
        }
        tabs.add(TabEntity(titles[1]))
        tabLayout.setTabData(tabs)
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // When a popup is open, selecting a tab only closes it and leaves the page and
                // currentPosition unchanged.
                if (teachFilterView?.isShowing() == true) {
                    teachFilterView?.dismiss()
                }else if (filterView?.isShowing() == true) {
                    filterView?.dismiss()
                } else {
                    currentPosition = position
                    mBinding.vpMainPlanPage.currentItem = position
                }
            }

            override fun onTabReselect(position: Int) {

            }
        })
        val viewPager = mBinding.vpMainPlanPage
        val manager = childFragmentManager
        if (LoginUtils.isPrivileges("TRAINING_AUDIT_MANAGEMENT")) {
            fragmentList.add(mTeachPlanTaskFragment)
        }
        fragmentList.add(mStudyPlanTaskFragment)
        viewPager.adapter = CommonPagerAdapter(manager, fragmentList)
        // Keeps every page alive so neither child fragment is destroyed when the user switches
        // away from it.
        viewPager.offscreenPageLimit = fragmentList.size
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // A swipe moves the tab bar to the new page and records it as current.
            override fun onPageSelected(position: Int) {
                currentPosition = position
                mBinding.tlMainPlanManage.currentTab = position
            }

        })
        viewPager.currentItem = 0


    }

    /**
     * Selected shows yellow text with an up arrow; unselected shows the normal text color with a
     * down arrow.
     */
    private fun showSortStyle(isSelected: Boolean) {
        if (isSelected) {
            mBinding.tvSortName.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.main_text_yellow_color
                )
            )
            mBinding.ivSortName.background =
                ContextCompat.getDrawable(mActivity, R.drawable.main_plan_sort_arrow_up)
        } else {
            mBinding.tvSortName.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.text_333333
                )
            )
            mBinding.ivSortName.background =
                ContextCompat.getDrawable(mActivity, R.drawable.main_plan_sort_arrow_down)
        }
    }

    override fun dealClickAction(v: View?) {

    }

    /**
     * Nothing is loaded here; the child fragments get their filter values through updateInfo.
     */
    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean = false
}
