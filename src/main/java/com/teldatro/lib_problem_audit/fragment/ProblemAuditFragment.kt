/*
 * Shows a paged, pull-to-refresh list of audit entries filtered by status, department ids, time
 * range and label, and opens one of two detail screens for a tapped row, depending on its type.
 * getInstance sets the first filters as fields. The refreshData overloads later change the filters
 * and call setRefresh(true). requestDataRefresh and loadMoreData send every filter plus the page
 * to the presenter, which replies through getAuditList. The shared pageNumber then decides whether
 * the reply replaces the list or goes to setList.
 */
package com.teldatro.lib_problem_audit.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_common.databinding.CommonRefreshRecyclerviewBinding
import com.teldatro.lib_problem_audit.activity.WorkAuditDetailActivity
import com.teldatro.lib_problem_audit.adapter.ProblemAuditAdapter
import com.teldatro.lib_problem_audit.iview.IProblemAuditView
import com.teldatro.lib_problem_audit.presenter.ProblemAuditPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.problemaudit.AuditBean
import com.teldatro.model.problemaudit.AuditCheckItemBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils

import java.io.Serializable

class ProblemAuditFragment : BaseRefreshMvpFragment<IProblemAuditView, ProblemAuditPresenter>(), IProblemAuditView {
   private lateinit var adapter: ProblemAuditAdapter
    private lateinit var binding: CommonRefreshRecyclerviewBinding
    /**
     * The status is passed unchanged to the presenter on every request.
     */
    private var status = 0
    private var startTime: String? = ""
    private var endTime: String? = ""
    private var dbviewshopIds: String? = ""
    private var deptIds: String? = ""
    /**
     * Defaults to -1 until getInstance or refreshData(labelId) sets it. It is public, so callers
     * can also read or set it directly.
     */
    var labelId: Int = -1
    /**
     * This is the page last requested. getAuditList compares it with 1 to choose between replace
     * and setList.
     */
    private var pageNumber = 1
    private var pageSize = 20

    fun getInstance(
        status: Int,
        deptIds: String?,
        startTime: String?,
        endTime: String?,
        labelId: Int
    ): ProblemAuditFragment {
        val fragment = ProblemAuditFragment()
        fragment.status = status
        fragment.deptIds = deptIds
        fragment.startTime = startTime
        fragment.endTime = endTime
        fragment.labelId = labelId
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated only once, so a recreated view keeps the same binding and adapter
        // rows.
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
        // The adapter passes the position as Comparable, and it is cast to Int. Each !! throws if
        // that list entry is null.
        adapter = ProblemAuditAdapter(requireActivity()) { position: Comparable<*> ->
            val index = position as Int
            // Rows of any type other than 4 go to ProblemAuditDetailActivity. Besides id, type and
            // title, they carry the tapped index as extra_id and the whole adapter list under
            // "list".
            if (adapter.mList[index]!!.type != 4) {
                val bundle = Bundle()
                bundle.putInt("id", adapter.mList[index]!!.taskLogId)
                bundle.putInt("type", adapter.mList[index]!!.isView)
                bundle.putString("title", adapter.mList[index]!!.taskLogTime)
                //传数据到详情页
                bundle.putInt("extra_id", index)
                // This cast needs the runtime list held in mList to implement Serializable, or it
                // throws ClassCastException.
                bundle.putSerializable("list", adapter.mList as Serializable)
                OvoRouter.build("/lib_problem_audit/ProblemAuditDetailActivity").with(bundle).navigation()
            } else {
                //类型4跳转工作稽核详情页
               val bundle = Bundle()
                // Type 4 rows open WorkAuditDetailActivity through IntentUtils.readyGo with only
                // id and type.
                bundle.putInt("id", adapter.mList[index]!!.taskLogId)
                bundle.putInt("type", adapter.mList[index]!!.isView)
                IntentUtils.readyGo(
                    mActivity,
                    WorkAuditDetailActivity::class.java, bundle
                )
            }
        }
        binding.recyclerview.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerview.adapter = adapter;
        setRefresh(true);
    }

    override fun dealClickAction(v: View?) {
    }

    override fun requestDataRefresh() {
        // A refresh restarts at page 1. The choose flag is recomputed from the current deptIds on
        // every request.
        pageNumber = 1
        presenter.getRemindList(this, startTime,endTime,dbviewshopIds, deptIds,status,getChooseFlag(deptIds),labelId,pageNumber, pageSize)
    }

    override fun loadMoreData() {
        // The page is advanced before the request, for example from 1 to 2 after the first load.
        pageNumber++
        presenter.getRemindList(this, startTime,endTime,dbviewshopIds, deptIds,status,getChooseFlag(deptIds),labelId,pageNumber, pageSize)
    }

    override fun createPresenter(): ProblemAuditPresenter {
        return ProblemAuditPresenter()
    }

    override fun getAuditList(auditBeans: List<AuditBean>?) {
        setRefresh(false);
        // ListUtils.isEmpty treats a null list the same as an empty one.
        if (!ListUtils.isEmpty(auditBeans)) {
            mStateView.showContent()
            if (pageNumber == 1) {
                adapter.refreshList(auditBeans)
            } else {
                adapter.setList(auditBeans)
                adapter.notifyDataSetChanged()
            }
        } else {
            // An empty later page leaves the current rows in place. Only an empty first page shows
            // the empty state.
            if (pageNumber == 1) {
                mStateView.showEmpty()
            }
        }
    }

    /**
     * Returns 1 when no departments are chosen and 2 otherwise. For example, null or "" gives 1,
     * while "12,15" gives 2, because TextUtils.isEmpty is true for both null and an empty string.
     */
    fun getChooseFlag(deptIds: String?): Int {
        if (TextUtils.isEmpty(deptIds)) {
            return 1
        }
        return 2
    }

    /**
     * Stores the new time range, then restarts loading through the no-argument refreshData.
     */
    fun refreshData(
        startTime: String?,
        endTime: String?
    ){
        this.startTime=startTime
        this.endTime=endTime
        this.dbviewshopIds=dbviewshopIds
        refreshData()
    }

    /**
     * The new label is used by the next request, which starts again from page 1 in
     * requestDataRefresh.
     */
    fun refreshData(labelId: Int) {
        this.labelId= labelId
        setRefresh(true)
    }
    fun refreshData() {
        setRefresh(true)
    }

    /**
     * Changing deptIds also changes the value from getChooseFlag on the next request.
     */
    fun refreshData(deptIds: String?) {
        this.deptIds= deptIds
        setRefresh(true)
    }

    /**
     * Check-item results from the presenter are ignored by this list.
     */
    override fun getCheckItemList(checkItemList: List<AuditCheckItemBean>?) {

    }
}
