/*
 * Shows exam-participation statistics either for a department or for a chosen list of users,
 * inside one refreshable container. The time range comes from the fragment arguments in initView.
 * The host then changes the filter through updateDepData or updateUserListData, which overwrite
 * the stored fields and call requestDataRefresh. requestDataRefresh picks the presenter call from
 * departmentType. The presenter answers through getAppExamDepJoin or getAppExamUserJoin, which
 * stop the refresh indicator and rebuild the container's child views.
 */
package com.teldatro.train.ui.report.fragment.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.teldatro.model.train.TrainExamReport
import com.teldatro.model.train.TrainReportUserJoin
import com.teldatro.train.databinding.FragmentReportContainerBinding
import com.teldatro.train.ui.report.presenter.ReportStaticExamJoinPresenter
import com.teldatro.train.ui.report.view.ReportStaticExamJoinView
import com.teldatro.train.ui.report.widget.examination.static_.StaticDepartmentExamDataView
import com.teldatro.train.ui.report.widget.examination.static_.StaticPersonExamDataView
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.scwang.smart.refresh.header.MaterialHeader
import kotlin.collections.arrayListOf

class ReportExamStaticJoinFragment :
    BaseRefreshMvpFragment<ReportStaticExamJoinView, ReportStaticExamJoinPresenter>(),
    ReportStaticExamJoinView {

    /**
     * Assigned only in the first onCreateView; initView and both result callbacks read it.
     */
    private lateinit var binding: FragmentReportContainerBinding
    private var startTime = ""
    private var endTime = ""
    private var depId = ""
    /**
     * Selects the request branch: true queries by depId, false by userList. It starts true, so the
     * first refresh from initView takes the department branch with the default depId.
     */
    private var departmentType = true
    private var userList: List<Int> = ArrayList()
    /**
     * Starts as a one-element list holding 0. Both update methods replace it wholesale and keep
     * the list instance passed in rather than copying it.
     */
    private var userStatus: ArrayList<Int> = arrayListOf(0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root view is inflated once and reused when the fragment's view is created again, so
        // binding keeps pointing at the same layout.
        if (rootView == null) {
            binding = FragmentReportContainerBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }


    override fun createPresenter(): ReportStaticExamJoinPresenter {
        return ReportStaticExamJoinPresenter()
    }

    override fun dealClickAction(v: View) {

    }

    override fun initView() {
        // Only the time range comes from the arguments; a missing key falls back to an empty
        // string.
        arguments?.let {
            startTime = it.getString(START_TIME) ?: ""
            endTime = it.getString(END_TIME) ?: ""
        }
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        requestDataRefresh()
    }

    override fun fetchData() {

    }


    /**
     * Leaves userList untouched, so switching back to the user branch later reuses the previous
     * user selection.
     */
    fun updateDepData(startTime: String, endTime: String, depId: String, userStatus: ArrayList<Int>, departmentType: Boolean) {
        this.startTime = startTime
        this.endTime = endTime
        this.depId = depId
        this.userStatus = userStatus
        this.departmentType = departmentType
        requestDataRefresh()
    }

    /**
     * Leaves depId untouched, so a later department query reuses the last department.
     */
    fun updateUserListData(
        startTime: String,
        endTime: String,
        userList: ArrayList<Int>,
        userStatus: ArrayList<Int>,
        departmentType: Boolean
    ) {
        this.startTime = startTime
        this.endTime = endTime
        this.userList = userList
        this.userStatus = userStatus
        this.departmentType = departmentType
        requestDataRefresh()
    }

    /**
     * 下拉刷新
     */
    override fun requestDataRefresh() {
        if (departmentType) {
            presenter.getAppPaperDepJoin(this, startTime, endTime, depId, userStatus)
        } else {
            // toMutableList hands the presenter a fresh copy, so it never holds the fragment's own
            // list.
            presenter.getAppUserExamJoin(this, startTime, endTime, userList.toMutableList(), userStatus)
        }
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * 上拉加载
     */
    override fun loadMoreData() {

    }


    /**
     * isSuccess is not checked: any call clears the container, and a null result leaves it empty.
     */
    override fun getAppExamDepJoin(isSuccess: Boolean, data: TrainExamReport?) {
        setRefresh(false)
        binding.llContentContainer.removeAllViews()
        data?.let {
            val view = StaticDepartmentExamDataView(requireActivity(), it)
            binding.llContentContainer.addView(view, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ))
        }
    }

    override fun getAppExamUserJoin(isSuccess: Boolean, data: TrainReportUserJoin?) {
        setRefresh(false)
        binding.llContentContainer.removeAllViews()
        data?.let {
            // The same result is added twice, first with the third argument 1 and then with 2,
            // stacked full width in that order.
            val view = StaticPersonExamDataView(requireActivity(), it, 1)
            binding.llContentContainer.addView(view, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ))
            val view2 = StaticPersonExamDataView(requireActivity(), it, 2)
            binding.llContentContainer.addView(view2, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ))
        }
    }

    override fun onRetry() {

    }


    companion object {
        private const val START_TIME = "startTime"
        private const val END_TIME = "endTime"
        /**
         * Puts only the time range in the arguments; department, users and statuses must be
         * supplied later through the update methods.
         */
        fun newInstance(startTime: String, endTime: String): ReportExamStaticJoinFragment {
            val args = Bundle()
            args.putString(START_TIME, startTime)
            args.putString(END_TIME, endTime)
            val fragment = ReportExamStaticJoinFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
