/*
 * Builds a tabbed report screen whose pages depend on the user's privileges, and keeps every page
 * on one shared date range. initViews sets a default range and wires a filter popup whose confirm
 * callback stores the new range and pushes it to each fragment that was created. It then creates
 * only the permitted fragments, adding each tab and its fragment together so their positions
 * match. With no permitted page it shows an empty state and stops; otherwise the tab bar and
 * ViewPager are linked so each follows the other.
 */
package com.teldatro.train.ui.report.activity

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.base.TabEntity
import com.teldatro.train.R
import com.teldatro.train.databinding.ActivityReportCenterBinding
import com.teldatro.train.ui.course.adapter.CommonPagerAdapter
import com.teldatro.train.ui.report.fragment.ReportCurriculumFragment
import com.teldatro.train.ui.report.fragment.ReportExamFragment
import com.teldatro.train.ui.report.fragment.ReportOverviewFragment
import com.teldatro.train.ui.report.widget.ReportMainFilterPopView
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil

class TrainReportCenterActivity : ToolbarActivity() {

    private lateinit var binding: ActivityReportCenterBinding
    private lateinit var reportOverviewFragment: ReportOverviewFragment
    private lateinit var reportCurriculumFragment: ReportCurriculumFragment
    private lateinit var reportExamFragment: ReportExamFragment

    private var filterView: ReportMainFilterPopView? = null
    /**
     * Titles are taken by fixed index: 0 for overview, 1 for curriculum, 2 for exam. A tab keeps
     * that index even when earlier tabs are absent.
     */
    private val titles by lazy { resources.getStringArray(R.array.report_item) }
    /**
     * tabs and fragmentList are filled in the same order, so index i in each refers to the same
     * ViewPager page.
     */
    private val tabs = ArrayList<CustomTabEntity>()
    private val fragmentList = ArrayList<Fragment>()

    /**
     * The range is set to defaults in initViews, passed to fragments when they are created, and
     * replaced on each filter confirm.
     */
    private var startTime= ""
    private var endTime = ""

    override fun addContentView() {
        binding = ActivityReportCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.ivBack.setOnClickListener { finish() }

        startTime = TimeUtil.getRecentMonth("yyyy-MM-dd")
        endTime = TimeUtil.getYMD2()

        // The label shows the default range in a shorter form than the stored strings.
        binding.tvSortTime.text = "${TimeUtil.getRecentMonth("MM.dd")}～${TimeUtil.getMD4()}"

        val listener = object :ReportMainFilterPopView.OnStatusChangeListener{
            // Puts the sort label back to its unselected style.
            override fun onStatusChange() {
                showSortTimeStyle(false)
            }

            override fun onConfirm(startTimeStr: String, endTimeStr: String) {
                // Only the label is reformatted. The range is stored as the raw strings the popup
                // passed in.
                binding.tvSortTime.text = "${TimeUtil.formatDate(startTimeStr)}～${TimeUtil.formatDate(endTimeStr)}"
                startTime = startTimeStr
                endTime = endTimeStr

                // Only the fragments granted by the user's privileges exist
                if (::reportOverviewFragment.isInitialized) reportOverviewFragment.updateData(startTime, endTime)
                if (::reportCurriculumFragment.isInitialized) reportCurriculumFragment.updateData(startTime, endTime)
                if (::reportExamFragment.isInitialized) reportExamFragment.updateData(startTime, endTime)
            }
        }

        filterView = ReportMainFilterPopView(this,listener)

        binding.llSortName.setOnClickListener {
            // Tapping toggles the popup. Opening it highlights the label, and onStatusChange
            // restores the unselected style.
            if (filterView?.isShowing() == true) {
                filterView?.dismiss()
            } else {
                filterView?.show(binding.llSortName)
                showSortTimeStyle(true)
            }
        }

        // Each granted privilege adds one tab, one fragment and one initialized lateinit field. A
        // field left unset is the reason onConfirm checks isInitialized.
        if (LoginUtils.isPrivileges("TRAINING_REPORT_DAT_OVERVIEW")) {
            tabs.add(TabEntity(titles[0]))
            reportOverviewFragment = ReportOverviewFragment.newInstance(startTime,endTime,object :ReportOverviewFragment.OnItemClickListener{
                override fun onItemMoreClick(type: Int) {
                    // type is used directly as a ViewPager page index.
                    binding.vpReportPage.currentItem = type
                }

            })
            fragmentList.add(reportOverviewFragment)
        }
        if (LoginUtils.isPrivileges("TRAINING_REPORT_CURRICULUM_STATISTICS")) {
            tabs.add(TabEntity(titles[1]))
            reportCurriculumFragment = ReportCurriculumFragment.newInstance(startTime, endTime)
            fragmentList.add(reportCurriculumFragment)
        }
        if ( LoginUtils.isPrivileges("TRAINING_REPORT_EXAM_STATISTICS") ) {
            tabs.add(TabEntity(titles[2]))
            reportExamFragment = ReportExamFragment.newInstance(startTime, endTime)
            fragmentList.add(reportExamFragment)
        }

        // Without any privilege, the empty layout is shown and the method returns before the tab
        // bar and pager get data or listeners.
        if (ListUtils.isEmpty(tabs)) {
            //无权限
            binding.stateView.setEmptyResource(R.layout.view_material_main_empty)
            binding.stateView.showEmpty()
            return
        }
        binding.stateView.showContent()
        binding.tlReportManage.setTabData(tabs)

        binding.tlReportManage.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tab taps move the pager, and page changes below move the tab, so taps and swipes
                // stay in step.
                binding.vpReportPage.currentItem = position
            }

            override fun onTabReselect(position: Int) {
            }
        })

        with(binding.vpReportPage){
            adapter = CommonPagerAdapter(supportFragmentManager, fragmentList)
            // Keeps every page in memory, so fragments that received updateData are not rebuilt
            // when the user swipes.
            offscreenPageLimit = fragmentList.size
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {}

                override fun onPageSelected(position: Int) {
                    binding.tlReportManage.currentTab = position
                }

                override fun onPageScrollStateChanged(state: Int) {}

            })
            currentItem = 0
        }

    }

    /**
     * true gives the label its open look, with the highlight color and up arrow. false restores
     * the default color and down arrow.
     */
    private fun showSortTimeStyle(isCheck: Boolean){
        if (isCheck) {
            binding.tvSortTime.setTextColor(ContextCompat.getColor(this, R.color.main_text_yellow_color))
            binding.ivSortTime.background = ContextCompat.getDrawable(this, R.drawable.main_plan_sort_arrow_up)
        } else {
            binding.tvSortTime.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            binding.ivSortTime.background = ContextCompat.getDrawable(this, R.drawable.main_plan_sort_arrow_down)
        }
    }

    override fun addEvents() {
    }

    override fun onClick(view: View) {
    }

    override fun shouldFitSystemWindows(): Boolean {
        return false
    }
}
