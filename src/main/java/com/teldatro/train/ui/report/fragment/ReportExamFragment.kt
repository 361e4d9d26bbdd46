/*
 * Shows an exam report for a start and end time, built from two presenter requests: an exam
 * overview and an exam distribution. Each answer arrives through its callback, which stores the
 * data and counts down a shared latch. A coroutine waits on that latch away from the main thread,
 * then rebuilds the card container on the main thread. Refreshes never overlap: a request made
 * while one is in flight only sets a pending flag, and when the current refresh completes it
 * starts again instead of drawing.
 */
package com.teldatro.train.ui.report.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.teldatro.model.train.ExamDistributeModel
import com.teldatro.model.train.TrainOverviewExam
import com.teldatro.train.databinding.FragmentReportContainerBinding
import com.teldatro.train.ui.report.activity.TrainReportExaminationStaticActivity
import com.teldatro.train.ui.report.presenter.ReportCenterExaminationPresenter
import com.teldatro.train.ui.report.view.ReportCenterExaminationView
import com.teldatro.train.ui.report.widget.examination.ReportCenterExamOverviewDataView
import com.teldatro.train.ui.report.widget.examination.ReportCenterExamPassDistributeView
import com.teldatro.train.ui.report.widget.examination.ReportCenterExamQuestionTypeDistributeView
import com.teldatro.train.ui.report.widget.examination.ReportCenterExamStatusDistributeView
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.scwang.smart.refresh.header.MaterialHeader
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReportExamFragment : BaseRefreshMvpFragment<ReportCenterExaminationView, ReportCenterExaminationPresenter>(), ReportCenterExaminationView {
    /**
     * The time range is sent unchanged to both presenter calls and to the detail screen, and it
     * falls back to an empty string when arguments lack it.
     */
    private var startTime = ""
    private var endTime = ""

    /**
     * A null value means no card is drawn for that data. Both fields are reset at the start of
     * each refresh, so old data never outlives a newer request.
     */
    private var examinationData: TrainOverviewExam? = null
    private var examDistributeModel: ExamDistributeModel? = null

    private lateinit var binding: FragmentReportContainerBinding

    /**
     * A new latch is created for every refresh, and the two callbacks count it down.
     */
    private lateinit var countDownLatch: CountDownLatch

    /**
     * Several requests made during one in-flight refresh collapse into a single pending flag, so
     * only one follow-up refresh runs.
     */
    private var refreshing = false
    private var refreshPending = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root view is reused across view recreation, so the binding is assigned only on the
        // first inflate.
        if (rootView == null) {
            binding = FragmentReportContainerBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }

    fun updateData(startTime: String, endTime: String) {
        this.startTime = startTime
        this.endTime = endTime
        // When there are no arguments, only the fields change. Otherwise the new range is also
        // stored there, so a later initView reads it rather than the original.
        arguments?.putString(START_TIME, startTime)
        arguments?.putString(END_TIME, endTime)
        requestDataRefresh()
    }

    override fun createPresenter(): ReportCenterExaminationPresenter {
        return ReportCenterExaminationPresenter()
    }

    override fun fetchData() {
    }

    override fun initView() {
        arguments?.apply {
            startTime = getString(START_TIME) ?: ""
            endTime = getString(END_TIME) ?: ""
        }

        // The refresh header is set before the first request starts.
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        requestDataRefresh()
    }

    override fun onRetry() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun requestDataRefresh() {
        // While a refresh is still waiting for its answers, the next one starts after it completes.
        if (refreshing) {
            refreshPending = true
            return
        }
        refreshing = true
        // The count of 2 matches the two requests below, and each callback counts down once.
        countDownLatch = CountDownLatch(2)
        examinationData = null
        examDistributeModel = null

        presenter.getAppExamOverview(this, startTime, endTime)
        presenter.getAppExamDistribute(this, startTime, endTime)
        // wait for both requests to answer before rebuilding the views
        lifecycleScope.launch {
            // The await call blocks its thread, so it runs on the IO dispatcher. The flags and
            // views are then touched only after switching back to Main.
            withContext(Dispatchers.IO) {
                countDownLatch.await()
                withContext(Dispatchers.Main) {
                    refreshing = false
                    // Suppose updateData runs twice while a refresh is in flight. The flag is set
                    // once, nothing is drawn for the stale range, and one new refresh runs with
                    // the latest times.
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

    override fun loadMoreData() {
    }

    override fun dealClickAction(v: View) {
    }

    override fun getAppExamOverview(isSuccess: Boolean, data: TrainOverviewExam?) {
        // The data is stored even when isSuccess is false, so a null answer simply hides this
        // data's cards.
        examinationData = data
        countDownLatch.countDown()
    }

    override fun getAppExamDistribute(isSuccess: Boolean, data: ExamDistributeModel?) {
        examDistributeModel = data
        countDownLatch.countDown()
    }

    private fun refreshView() {
        // The old cards are removed first, so repeated refreshes don't stack duplicate cards.
        setRefresh(false)
        binding.llContentContainer.removeAllViews()

        // The overview data drives the first two cards and the distribution data drives the last
        // two. The order of the addView calls is the order shown on screen.
        if (examinationData != null) {
            ReportCenterExamOverviewDataView(
                requireActivity(),
                examinationData!!,
                object :
                    ReportCenterExamOverviewDataView.OnItemClickListener {
                    override fun onItemMoreClick() {
                        // The detail screen receives the same range under the same keys.
                        Bundle().apply {
                            putString(START_TIME, startTime)
                            putString(END_TIME, endTime)
                            IntentUtils.readyGo(
                                requireActivity(),
                                TrainReportExaminationStaticActivity::class.java,
                                this
                            )
                        }
                    }
                }).let {
                binding.llContentContainer.addView(
                    it, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )
            }

            ReportCenterExamStatusDistributeView(
                requireActivity(),
                examinationData!!
            ).let {
                binding.llContentContainer.addView(
                    it, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }

        if (examDistributeModel != null) {
            ReportCenterExamPassDistributeView(
                requireActivity(),
                examDistributeModel!!
            ).let {
                binding.llContentContainer.addView(
                    it, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )
            }

            ReportCenterExamQuestionTypeDistributeView(
                requireActivity(),
                examDistributeModel!!
            ).let {
                binding.llContentContainer.addView(
                    it, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }
    }

    companion object {
        private const val START_TIME = "startTime"
        private const val END_TIME = "endTime"
        /**
         * The range is placed in arguments here and read back in initView.
         */
        fun newInstance(startTime: String, endTime: String) =
            ReportExamFragment().apply {
                arguments = Bundle().apply {
                    putString(START_TIME, startTime)
                    putString(END_TIME, endTime)
                }
            }
    }
}
