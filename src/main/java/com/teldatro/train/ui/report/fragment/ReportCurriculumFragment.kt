/*
 * Shows a curriculum report for one start/end time range inside a pull-to-refresh fragment. The
 * range comes in through the arguments set by newInstance and is read in initView. updateData can
 * replace it later. initView, updateData and requestDataRefresh each ask the presenter for the
 * overview using the range currently held. The presenter answers through getAppTrainOverview,
 * which ends the refresh indicator and, when data is present, rebuilds the content container with
 * four section views in a fixed order.
 */
package com.teldatro.train.ui.report.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.teldatro.model.train.TrainOverview
import com.teldatro.model.train.TrainReportCurriculumOverview
import com.teldatro.train.databinding.FragmentReportContainerBinding
import com.teldatro.train.ui.report.activity.TrainReportCurriculumStaticActivity
import com.teldatro.train.ui.report.presenter.ReportCenterCurriculumPresenter
import com.teldatro.train.ui.report.view.ReportCenterCurriculumView
import com.teldatro.train.ui.report.widget.curriculum.ReportCenterCurriculumOverviewDataView
import com.teldatro.train.ui.report.widget.curriculum.ReportCenterCurriculumTimeDistributeView
import com.teldatro.train.ui.report.widget.curriculum.ReportCenterCurriculumTypeDistributeView
import com.teldatro.train.ui.report.widget.curriculum.ReportCenterHotCurriculumView
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.scwang.smart.refresh.header.MaterialHeader

class ReportCurriculumFragment :
    BaseRefreshMvpFragment<ReportCenterCurriculumView, ReportCenterCurriculumPresenter>(),
    ReportCenterCurriculumView {

    companion object {

        private const val START_TIME = "startTime"
        private const val END_TIME = "endTime"

        /**
         * The range is placed in the arguments bundle rather than in fields, so Android restores
         * it when it recreates the fragment, and initView reads it from there.
         */
        fun newInstance(startTime: String, endTime: String): ReportCurriculumFragment {
            val fragment = ReportCurriculumFragment()
            val bundle = Bundle()
            bundle.putString(START_TIME, startTime)
            bundle.putString(END_TIME, endTime)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * This is assigned only on the first onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentReportContainerBinding

    /**
     * Both fields stay empty until initView copies them from the arguments or updateData
     * overwrites them.
     */
    private var startTime = ""
    private var endTime = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated only once, and later calls return the same rootView, so the
        // binding and any sections already added are kept.
        if (rootView == null) {
            binding = FragmentReportContainerBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }


    /**
     * The arguments are updated along with the fields so that a later initView, after recreation,
     * rereads the new range instead of the one from newInstance. If the fragment has no arguments
     * bundle, only the fields change.
     */
    fun updateData(startTime: String, endTime: String) {
        this.startTime = startTime
        this.endTime = endTime
        arguments?.putString(START_TIME, startTime)
        arguments?.putString(END_TIME, endTime)
        presenter.getAppTrainOverview(this, this.startTime, this.endTime)
    }


    override fun getAppStudyOverview(isSuccess: Boolean, data: TrainOverview?) {

    }

    override fun onRetry() {

    }

    override fun loadMoreData() {

    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun createPresenter(): ReportCenterCurriculumPresenter {
        return ReportCenterCurriculumPresenter()
    }

    override fun initView() {
        arguments?.let {
            // A missing key becomes an empty string rather than null, which matches the field
            // defaults.
            this.startTime = it.getString(START_TIME).orEmpty()
            this.endTime = it.getString(END_TIME).orEmpty()
        }
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        presenter.getAppTrainOverview(this, this.startTime, this.endTime)
    }

    /**
     * Pull-to-refresh reloads using whatever range updateData or initView last set.
     */
    override fun requestDataRefresh() {
        presenter.getAppTrainOverview(this, this.startTime, this.endTime)
    }

    override fun dealClickAction(v: View) {

    }


    override fun getAppTrainOverview(isSuccess: Boolean, data: TrainReportCurriculumOverview?) {
        // The refresh is stopped before the null check, so the indicator also ends when no data
        // arrives. In that case the sections from the previous response stay on screen.
        setRefresh(false)
        if (data != null) {
            // The old sections are cleared first, so repeated responses replace the content
            // instead of stacking duplicate sections.
            binding.llContentContainer.removeAllViews()
            //数据总览
            val listener = object : ReportCenterCurriculumOverviewDataView.OnItemClickListener {
                // startTime and endTime are read when the click happens, so a click after
                // updateData passes the newer range. The keys match the literal values of
                // START_TIME and END_TIME.
                override fun onItemMoreClick() {
                    val bundle = Bundle().apply {
                        putString("startTime", startTime)
                        putString("endTime", endTime)
                    }
                    IntentUtils.readyGo(
                        requireActivity(),
                        TrainReportCurriculumStaticActivity::class.java,
                        bundle
                    )
                }
            }
            // All four sections are built from the same data object and added with full width and
            // wrapped height. Their order on screen is the order of these addView calls: overview,
            // type, time, then hot courses.
            val overviewDataView = ReportCenterCurriculumOverviewDataView(requireActivity(), data, listener)
            binding.llContentContainer.addView(
                overviewDataView,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
            //类型分布
            val typeDistributeView = ReportCenterCurriculumTypeDistributeView(requireActivity(), data)
            binding.llContentContainer.addView(
                typeDistributeView,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
            //时间分布
            val timeDistributeView = ReportCenterCurriculumTimeDistributeView(requireActivity(), data)
            binding.llContentContainer.addView(
                timeDistributeView,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
            //热门课程
            val hotCurriculumView = ReportCenterHotCurriculumView(requireActivity(), data)
            binding.llContentContainer.addView(
                hotCurriculumView,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

}
