/*
 * Shows a paged, pull-to-refresh list of defer-audit items and opens a detail screen when one is
 * tapped. Each page request goes to the presenter with the filter list, status, page number and a
 * page size of 20. The presenter answers through getDeferAuditList: page 1 replaces the adapter
 * contents, and later pages are passed to setList. The refreshData overloads change the filters or
 * sort value and then set the refreshing state again.
 */
package com.teldatro.libproblem.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libproblem.activity.ProblemDeferAuditDetailActivity
import com.teldatro.libproblem.adapter.DeferAuditAdapter
import com.teldatro.libproblem.databinding.FragmentProblemDeferAuditBinding
import com.teldatro.libproblem.iview.IProblemDeferAuditView
import com.teldatro.libproblem.presenter.ProblemDeferAuditPresenter
import com.teldatro.model.problem.ProblemDeferAuditBean
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment

class ProblemDeferAuditFragment : BaseRefreshMvpFragment<IProblemDeferAuditView, ProblemDeferAuditPresenter>(), IProblemDeferAuditView {
    /**
     * Sent with every page request, and set only through getInstance.
     */
    private var status = 0
    private var pageNumber = 1
    var allList: List<ProblemFilterResult> = ArrayList()
    private var pageSize = 20
    lateinit var adapter: DeferAuditAdapter
    private lateinit var binding: FragmentProblemDeferAuditBinding
    lateinit var recycleBinding: PulltorefreshRecycleviewBinding

    /**
     * This is a member function, so it needs an existing instance. It builds a new fragment and
     * writes status and the filter list straight into its fields.
     */
    fun getInstance(status: Int, allList: List<ProblemFilterResult>): ProblemDeferAuditFragment {
        val problemActivityFragment = ProblemDeferAuditFragment()
        problemActivityFragment.status = status
        problemActivityFragment.allList = allList
        return problemActivityFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated only once. binding and recycleBinding are assigned only here, so a
        // later call returns the same view tree.
        if (rootView == null) {
            binding = FragmentProblemDeferAuditBinding.inflate(
                inflater,
                container,
                false
            )
            // The pull-to-refresh recycler layout is bound onto the same root, so both bindings
            // point into one view tree.
            recycleBinding = PulltorefreshRecycleviewBinding.bind(binding.getRoot())
            rootView = binding.getRoot()
        }
        return rootView
    }

    override fun initView() {
        enableRefresh(true, true)

        adapter = DeferAuditAdapter(mActivity) {
            // The adapter's callback value is cast to Int, so any other type throws
            // ClassCastException. It is forwarded as the "type" extra.
            val pos = it as Int
            val intent = Intent(mActivity, ProblemDeferAuditDetailActivity::class.java)
            intent.putExtra("type", pos)
            mActivity.startActivity(intent)
        }
        recycleBinding.recycleview.setLayoutManager(LinearLayoutManager(requireActivity()))
        recycleBinding.recycleview.adapter = adapter
        setRefresh(true)
    }

    override fun fetchData() {

    }

    override fun requestDataRefresh() {
        // Resetting to page 1 makes getDeferAuditList replace the list instead of adding to it.
        pageNumber = 1
        presenter
            .getProblemDeferList(
                this@ProblemDeferAuditFragment,
                allList, status,
                pageNumber,
                pageSize
            )
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun loadMoreData() {
        // The pre-increment stays in effect even if the request fails. For example, after page 1
        // this asks for page 2 and leaves pageNumber at 2.
        presenter
            .getProblemDeferList(
                this@ProblemDeferAuditFragment,
                allList,
                status,
                ++pageNumber,
                pageSize
            )
    }

    override fun onRetry() {

    }

    override fun dealClickAction(v: View?) {}

    override fun createPresenter(): ProblemDeferAuditPresenter {
        return ProblemDeferAuditPresenter()
    }

    /**
     * Replaces the filter list sent with each request, then sets the refreshing state again.
     */
    fun refreshData(allList: List<ProblemFilterResult>) {
        this.allList = allList
        setRefresh(true)
    }
    var amountSort = 0
    fun refreshData(sort: Int) {
        amountSort = sort
        setRefresh(true)
    }

    fun refreshData() {
        setRefresh(true)
    }

    /**
     * Page 1 with no items disables load-more and shows the empty state. A later empty page still
     * takes the else branch, for example page 3 calling setList with an empty list.
     */
    override fun getDeferAuditList(deferAuditList: List<ProblemDeferAuditBean>) {
        setRefresh(false)
        if (ListUtils.isEmpty(deferAuditList) && pageNumber == 1) {
            enableRefresh(true, false)
            recycleBinding.stateview.showEmpty()
        } else {
            enableRefresh(true, true)
            recycleBinding.stateview.showContent()
            if (pageNumber == 1) {
                adapter.refreshList(deferAuditList)
            } else {
                adapter.setList(deferAuditList)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
