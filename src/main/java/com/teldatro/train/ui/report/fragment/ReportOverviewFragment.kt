/*
 * Shows a report overview that loads study and exam overview data for a date range and then
 * rebuilds its content. Each refresh round starts both presenter requests together, and a
 * CountDownLatch of two is shared with the two presenter callbacks. A coroutine waits on that
 * latch off the main thread, then returns to the main thread to rebuild the views. A refresh asked
 * for during an open round is queued in refreshPending and run after that round ends.
 */
package com.teldatro.train.ui.report.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.teldatro.model.train.TrainOverview
import com.teldatro.model.train.TrainOverviewExam
import com.teldatro.train.databinding.FragmentReportContainerBinding
import com.teldatro.train.ui.report.presenter.ReportCenterOverviewPresenter
import com.teldatro.train.ui.report.view.ReportCenterOverviewView
import com.teldatro.train.ui.report.widget.overview.ReportCenterOverviewCurriculumDataView
import com.teldatro.train.ui.report.widget.overview.ReportCenterOverviewExamDataView
import com.teldatro.train.ui.report.widget.overview.ReportCenterOverviewLearnDataView
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.scwang.smart.refresh.header.MaterialHeader

import java.util.concurrent.CountDownLatch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 报表中心-概览
 */
class ReportOverviewFragment :
    BaseRefreshMvpFragment<ReportCenterOverviewView, ReportCenterOverviewPresenter>(),
    ReportCenterOverviewView {

    /**
     * Start with empty strings; initView loads them from arguments, and updateData replaces them
     * later.
     */
    private var startTime = ""
    private var endTime = ""

    private lateinit var binding: FragmentReportContainerBinding
    private var listener: OnItemClickListener? = null
    private var curriculumData: TrainOverview? = null
    private var examinationData: TrainOverviewExam? = null
    /**
     * Initialized only by requestDataRefresh, so the presenter callbacks rely on a request having
     * started before they count down.
     */
    internal lateinit var countDownLatch: CountDownLatch
    /**
     * Read and cleared only on the main thread, after the current round's latch reaches zero.
     */
    private var refreshPending = false

    companion object {
        private const val START_TIME = "startTime"
        private const val END_TIME = "endTime"

        /**
         * The listener is kept only in a field and not in the Bundle; click handlers use safe
         * calls, so a null listener just ignores clicks.
         */
        fun newInstance(startTime: String, endTime: String, listener: OnItemClickListener): ReportOverviewFragment {
            val fragment = ReportOverviewFragment()
            val args = Bundle()
            args.putString(START_TIME, startTime)
            args.putString(END_TIME, endTime)
            fragment.listener = listener
            fragment.arguments = args
            return fragment
        }
    }

    interface OnItemClickListener {
        /**
         * 查看详情
         * <p>
         * type：1-课程学习 2-日常考试
         */
        fun onItemMoreClick(type: Int)
    }

    /**
     * rootView is reused, so the binding is inflated once and later calls return the same view
     * tree.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (rootView == null) {
            binding = FragmentReportContainerBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }

    /**
     * Writing the range back into arguments lets a later initView read the new range instead of
     * the one from newInstance.
     */
    fun updateData(startTime: String, endTime: String) {
        this.startTime = startTime
        this.endTime = endTime
        arguments?.putString(START_TIME, startTime)
        arguments?.putString(END_TIME, endTime)
        requestDataRefresh()
    }

    override fun createPresenter(): ReportCenterOverviewPresenter {
        return ReportCenterOverviewPresenter()
    }

    override fun initView() {
        arguments?.let {
            startTime = it.getString(START_TIME, "")
            endTime = it.getString(END_TIME, "")
        }

        //刷新样式
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        requestDataRefresh()
    }

    override fun loadMoreData() {}

    override fun fetchData() {}

    override fun requestDataRefresh() {
        // While a round is still waiting, a new refresh is queued and started once that round ends.
        if (::countDownLatch.isInitialized && countDownLatch.count > 0) {
            refreshPending = true
            return
        }
        // A fresh latch of two is made for each round, before either request starts, so both
        // callbacks count down this round's latch and the wait ends only once both overviews have
        // answered.
        countDownLatch = CountDownLatch(2)
        // Cleared before the requests, so a section whose request returns no data is left out
        // rather than showing the previous round's data.
        curriculumData = null
        examinationData = null
        presenter.getAppStudyOverview(this, startTime, endTime)
        presenter.getAppExamOverview(this, startTime, endTime)
        // Wait for both overview requests off the main thread, then rebuild the views
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Blocks an IO thread until both callbacks have counted down once each.
                countDownLatch.await()
                withContext(Dispatchers.Main) {
                    // A queued refresh starts a new round instead of drawing data for a range that
                    // has already been replaced.
                    if (refreshPending) {
                        refreshPending = false
                        requestDataRefresh()
                    } else {
                        refreshView()
                    }
                }
            }
        }
    }

    /**
     * isSuccess is ignored; the latch is counted down either way, so a failed request still ends
     * the wait and its section stays absent.
     */
    override fun getAppStudyOverview(isSuccess: Boolean, data: TrainOverview?) {
        curriculumData = data
        countDownLatch.countDown()
    }

    override fun getAppExamOverview(isSuccess: Boolean, data: TrainOverviewExam?) {
        examinationData = data
        countDownLatch.countDown()
    }

    /**
     * Ends the refresh indicator, then rebuilds the container from scratch in order: learn,
     * curriculum, exam. -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. For example,
     * with only exam data present the container holds one view.
     */
    internal fun refreshView() {
        setRefresh(false)
        binding.llContentContainer.removeAllViews()
        curriculumData?.let {
            binding.llContentContainer.addView(
                ReportCenterOverviewLearnDataView(requireActivity(), it),
                LinearLayout.LayoutParams(-1, -2)
            )
            binding.llContentContainer.addView(
                ReportCenterOverviewCurriculumDataView(
                    requireActivity(),
                    it,
                    object : ReportCenterOverviewCurriculumDataView.OnItemClickListener {
                        override fun onItemMoreClick() {
                            // Reports type 1, course study, to the outer listener.
                            listener?.onItemMoreClick(1)
                        }
                    }),
                LinearLayout.LayoutParams(-1, -2)
            )
        }
        examinationData?.let {
            binding.llContentContainer.addView(
                ReportCenterOverviewExamDataView(
                    requireActivity(),
                    it,
                    object : ReportCenterOverviewExamDataView.OnItemClickListener {
                        override fun onItemMoreClick() {
                            // Reports type 2, daily exams, to the outer listener.
                            listener?.onItemMoreClick(2)
                        }
                    }),
                LinearLayout.LayoutParams(-1, -2)
            )
        }
    }

    override fun dealClickAction(v: View) {}
    override fun onRetry() {}
    /**
     * Returns false, so the base fragment is not asked to force a fetch; loading goes through
     * requestDataRefresh instead.
     */
    override fun forceFetchData(): Boolean = false
}
