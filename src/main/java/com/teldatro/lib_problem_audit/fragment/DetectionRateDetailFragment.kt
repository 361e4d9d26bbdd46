/*
 * Shows a paged, pull-to-refresh list of audit statistic detail records for one department,
 * statistic date and label, and opens an audit detail screen when a row is tapped. getInstance
 * puts the record and label id into fields before the fragment is shown. initView builds the
 * adapter and starts loading with setRefresh(true). requestDataRefresh and loadMoreData set
 * pageNumber and ask the presenter for that page. The presenter answers through getStatisticDetail
 * or onFailure, and the shared pageNumber decides whether a reply replaces the list or goes to
 * setList.
 */
package com.teldatro.lib_problem_audit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.teldatro.lib_common.databinding.CommonRefreshRecyclerviewBinding
import com.teldatro.lib_problem_audit.adapter.AuditDetectionRateDetailAdapter
import com.teldatro.lib_problem_audit.iview.IProblemDetectionRateDetailView
import com.teldatro.lib_problem_audit.presenter.ProblemDetectionRateDetailListPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.problemaudit.AuditStatisticDetail
import com.teldatro.model.problemaudit.Label
import com.teldatro.model.problemaudit.Record
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.ToastUtil

/**
 * Acts as the presenter's view, so the presenter's results come back through the overridden
 * callbacks below.
 */
class DetectionRateDetailFragment : BaseRefreshMvpFragment<IProblemDetectionRateDetailView, ProblemDetectionRateDetailListPresenter>(), IProblemDetectionRateDetailView {
   private lateinit var adapter: AuditDetectionRateDetailAdapter
    private lateinit var binding: CommonRefreshRecyclerviewBinding
    
    private var labelId: Int = 0
    /**
     * This is lateinit, so getInstance must set it before initView reads labelJson or a request
     * reads deptId and statisticDate; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var record: Record
    /**
     * This is the page last requested. getStatisticDetail checks it against 1 to choose between
     * replacing the rows and passing them to setList.
     */
    private var pageNumber = 1
    private var pageSize = 20

    var labelIds: List<Label> = ArrayList()

    /**
     * The arguments are kept as plain fields on a new fragment, not in an arguments Bundle.
     */
    fun getInstance(
        record: Record,
        labelId: Int,
    ): DetectionRateDetailFragment {
        val fragment = DetectionRateDetailFragment()
        fragment.record = record
        fragment.labelId = labelId
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated only once. When the view is created again, the same binding and the
        // rows already loaded are reused.
        if (rootView == null) {
            binding = CommonRefreshRecyclerviewBinding.inflate(inflater, container, false)
            rootView = binding.root

        }
        return rootView
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun onRetry() {
    }

    override fun initView() {
        enableRefresh(true, true)
        labelIds = JSON.parseArray(record.labelJson, Label::class.java)
        // The adapter passes the position as Comparable, and it is cast back to Int to index
        // mList. Each !! throws if that entry is null.
        adapter = AuditDetectionRateDetailAdapter(requireActivity()) { position: Comparable<*> ->
            val index = position as Int
            val bundle = Bundle()
            bundle.putInt("id", adapter.mList[index]!!.taskLogId)
            bundle.putInt("type", adapter.mList[index]!!.isView)
            bundle.putString("title", adapter.mList[index]!!.taskLogTime)
            OvoRouter.build("/lib_problem_audit/ProblemAuditDetailActivity").with(bundle).navigation()
        }
        binding.recyclerview.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerview.adapter = adapter;
        setRefresh(true);
    }

    override fun dealClickAction(v: View?) {
    }

    override fun requestDataRefresh() {
        // A refresh always restarts at page 1, which getStatisticDetail treats as a full replace.
        pageNumber = 1
        presenter.getStatisticDetail(this, record.deptId,record.statisticDate, labelId,pageNumber, pageSize)
    }

    override fun loadMoreData() {
        // The page is advanced before the request, for example from 1 to 2 after the first load.
        pageNumber++
        presenter.getStatisticDetail(this, record.deptId,record.statisticDate, labelId,pageNumber, pageSize)
    }

    override fun createPresenter(): ProblemDetectionRateDetailListPresenter {
        return ProblemDetectionRateDetailListPresenter()
    }

    override fun getStatisticDetail(auditStatisticDetail: AuditStatisticDetail?) {
        setRefresh(false);
        // ListUtils.isEmpty covers both a null response and null or empty records.
        if (!ListUtils.isEmpty(auditStatisticDetail?.records)) {
            mStateView.showContent()
            // Page 1 replaces the rows through refreshList. Later pages go to setList, followed by
            // a full redraw.
            if (pageNumber == 1) {
                adapter.refreshList(auditStatisticDetail?.records)
            } else {
                adapter.setList(auditStatisticDetail?.records)
                adapter.notifyDataSetChanged()
            }
        } else {
            // An empty later page leaves the rows already shown. Only an empty first page shows
            // the empty state.
            if (pageNumber == 1) {
                mStateView.showEmpty()
            }
        }
    }

    /**
     * On failure the spinner stops and the message is shown as a toast, and pageNumber stays at
     * the page that failed.
     */
    override fun onFailure(msg: String?) {
        setRefresh(false);
        ToastUtil.showToast(mActivity, msg)
    }
}
