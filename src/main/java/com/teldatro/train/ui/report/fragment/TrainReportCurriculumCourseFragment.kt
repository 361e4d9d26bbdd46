/*
 * Shows per-course training statistics for a date range, filtered by chosen courses and learner
 * statuses. initView reads the range from the arguments, sets up the list, the state view and two
 * filter popups, then sends the first request. Confirming a popup updates its shared filter state
 * (selectedCourseItems or userStatus), refreshes that label and calls setRefresh(true).
 * requestDataRefresh builds each query from the current state, and the presenter answers through
 * getTrainingDetailReport. Opening either popup dismisses the other, so at most one of them is
 * shown at a time.
 */
package com.teldatro.train.ui.report.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.TrainCourseLibraryItem
import com.teldatro.model.train.TrainCourseLibraryPage
import com.teldatro.model.train.TrainCurriculumDetailReportItem
import com.teldatro.model.train.TrainDepartmentReport
import com.teldatro.model.train.TrainDetailReportQuery
import com.teldatro.model.train.TrainUserReport
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentReportCurriculumCourseBinding
import com.teldatro.train.ui.report.adapter.detail.CourseStatisticsAdapter
import com.teldatro.train.ui.report.presenter.ReportStaticPresenter
import com.teldatro.train.ui.report.view.ReportStaticView
import com.teldatro.train.ui.report.widget.ReportCourseParentFilterPopView
import com.teldatro.train.ui.report.widget.ReportCourseStatusFilterPopView
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.TimeUtil
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshHeader

class TrainReportCurriculumCourseFragment : BaseRefreshMvpFragment<ReportStaticView, ReportStaticPresenter>(), ReportStaticView {

    private lateinit var binding: FragmentReportCurriculumCourseBinding
    private lateinit var courseAdapter: CourseStatisticsAdapter

    private var courseFilterDialog: ReportCourseParentFilterPopView? = null
    private var statusFilterPopView: ReportCourseStatusFilterPopView? = null

    /**
     * These defaults hold only until initView, which replaces both with the argument values or,
     * when an argument is missing, the same default expressions.
     */
    private var startTime: String = TimeUtil.getRecentMonth("yyyy-MM-dd")
    private var endTime: String = TimeUtil.getYMD2()
    /**
     * Status codes sent with every query; it starts as the single code 0, and a status confirm
     * replaces it with a copy of the popup's list.
     */
    private var userStatus: ArrayList<Int> = arrayListOf(0)

    /**
     * Keyed by course id, so a repeated id keeps one entry; the linked map keeps insertion order,
     * and its keys become resourceIdList in the query.
     */
    private val selectedCourseItems = linkedMapOf<Int, TrainCourseLibraryItem>()
    private var allCourseItems: List<TrainCurriculumDetailReportItem> = emptyList()

    companion object {
        private const val START_TIME = "startTime"
        private const val END_TIME = "endTime"

        // The dates travel in the arguments Bundle so initView can read them back.
        fun newInstance(startTime: String, endTime: String): TrainReportCurriculumCourseFragment {
            return TrainReportCurriculumCourseFragment().apply {
                arguments = Bundle().apply {
                    putString(START_TIME, startTime)
                    putString(END_TIME, endTime)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated only on the first call; later calls return the same root, and
        // the existing binding stays valid.
        if (this.rootView == null) {
            binding = FragmentReportCurriculumCourseBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onRetry() {
        setRefresh(true)
    }

    override fun createPresenter(): ReportStaticPresenter = ReportStaticPresenter()

    override fun initView() {
        arguments?.let {
            startTime = it.getString(START_TIME) ?: TimeUtil.getRecentMonth("yyyy-MM-dd")
            endTime = it.getString(END_TIME) ?: TimeUtil.getYMD2()
        }
        // The setter returns a broader type, so the cast restores RefreshHeader for
        // setRefreshHeader.
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false) as RefreshHeader)
        binding.stateview.setEmptyResource(R.layout.view_course_report_empty)
        binding.stateview.setErrorResource(R.layout.view_material_retry)
        binding.rvCourseStatistics.layoutManager = LinearLayoutManager(mActivity)
        courseAdapter = CourseStatisticsAdapter(mActivity)
        binding.rvCourseStatistics.adapter = courseAdapter

        courseFilterDialog = ReportCourseParentFilterPopView(mActivity) { items ->
            selectedCourseItems.clear()
            items.forEach { selectedCourseItems[it.id] = it }
            refreshCourseFilterText()
            setRefresh(true)
        }
        statusFilterPopView = ReportCourseStatusFilterPopView(
            mActivity,
            object : ReportCourseStatusFilterPopView.OnStatusChangeListener {
                override fun onConfirm(status: List<Int>) {
                    // A copy is stored so later changes to the popup's list do not alter the query
                    // state.
                    userStatus = ArrayList(status)
                    updateLearningStatusText()
                    setRefresh(true)
                }

                override fun onStatusChange() {
                    // A status change inside the popup resets the trigger to its closed color and
                    // down arrow.
                    showCourseStatusStyle(false)
                }
            }
        )

        binding.llCourseStatusFilter.setOnClickListener {
            // A second tap on an open status popup closes it and restores the closed style, acting
            // as a toggle.
            if (statusFilterPopView?.isShowing() == true) {
                statusFilterPopView?.dismiss()
                showCourseStatusStyle(false)
                return@setOnClickListener
            }
            courseFilterDialog?.dismiss()
            statusFilterPopView?.show(binding.llFilterLayout, userStatus)
            showCourseStatusStyle(true)
        }

        binding.llCourseFilter.setOnClickListener {
            if (courseFilterDialog?.isShowing() == true) {
                courseFilterDialog?.dismiss()
            } else {
                // The status popup is closed and its trigger restyled before the course popup
                // opens, so only one filter stays open.
                statusFilterPopView?.dismiss()
                showCourseStatusStyle(false)
                // The current ids are passed so the popup receives the existing selection.
                courseFilterDialog?.show(binding.llCourseFilter, selectedCourseItems.keys)
            }
        }

        // Both labels are set from the initial state before the first request is made.
        updateLearningStatusText()
        refreshCourseFilterText()
        requestDataRefresh()
    }

    override fun fetchData() = Unit

    /**
     * Called for a refresh; it sends the range, course ids and statuses as they are at that
     * moment.
     */
    override fun requestDataRefresh() {
        presenter.getTrainingDetailReport(
            this,
            TrainDetailReportQuery(
                startDate = startTime,
                endDate = endTime,
                resourceIdList = selectedCourseItems.keys.toList(),
                userStatus = userStatus
            )
        )
    }

    override fun loadMoreData() = Unit

    override fun forceFetchData() = false

    override fun dealClickAction(v: View) = Unit

    /**
     * A null result is treated as an empty list, and the adapter is refreshed even on failure. A
     * failed request therefore clears the old rows and shows the error view, which offers a retry.
     */
    override fun getTrainingDetailReport(isSuccess: Boolean, data: List<TrainCurriculumDetailReportItem>?) {
        setRefresh(false)
        allCourseItems = data ?: emptyList()
        courseAdapter.refreshList(allCourseItems)
        if (isSuccess) {
            if (allCourseItems.isEmpty()) {
                binding.stateview.showEmpty()
            } else {
                binding.stateview.showContent()
            }
        } else {
            binding.stateview.showRetry()
        }
    }

    override fun getAppTrainUserReport(isSuccess: Boolean, data: TrainUserReport?) = Unit

    override fun getAppTrainDepartmentReport(isSuccess: Boolean, data: TrainDepartmentReport?) = Unit

    override fun getCourseLibraryList(isSuccess: Boolean, data: TrainCourseLibraryPage?) = Unit

    private fun updateLearningStatusText() {
        // An empty status list gives the plain label; any selection adds the "already selected"
        // prefix.
        binding.tvCourseStatusFilter.text = if (ListUtils.isEmpty(userStatus)) {
            getString(R.string.train_person_status)
        } else {
            getString(R.string.train_already_select) + getString(R.string.train_person_status)
        }
    }

    private fun showCourseStatusStyle(open: Boolean) {
        // Popup callbacks can reach here before onCreateView has set the binding, and touching it
        // then would throw.
        if (!this@TrainReportCurriculumCourseFragment::binding.isInitialized) {
            return
        }
        if (open) {
            binding.tvCourseStatusFilter.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
            binding.ivCourseStatusFilter.background = ContextCompat.getDrawable(mActivity, R.drawable.main_plan_sort_arrow_up)
        } else {
            binding.tvCourseStatusFilter.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
            binding.ivCourseStatusFilter.background = ContextCompat.getDrawable(mActivity, R.drawable.main_plan_sort_arrow_down)
        }
    }

    private fun refreshCourseFilterText() {
        // The label changes only between empty and non-empty; the number of chosen courses is not
        // shown.
        binding.tvCourseFilter.text = if (selectedCourseItems.isEmpty()) {
            getString(R.string.train_course)
        } else {
            getString(R.string.train_selected_course)
        }
    }

    /**
     * Public so a host can close both popups, for example when the page is left; they are
     * dismissed before the binding check because dismissing them does not use the binding.
     */
    fun dismissCoursePopups() {
        statusFilterPopView?.dismiss()
        courseFilterDialog?.dismiss()
        if (!this@TrainReportCurriculumCourseFragment::binding.isInitialized) {
            return
        }
        showCourseStatusStyle(false)
    }
}
