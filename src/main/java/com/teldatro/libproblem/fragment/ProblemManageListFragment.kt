/*
 * Shows a pull-to-refresh, pageable list of problems loaded through ProblemPresenter, filtered by
 * the searchInfoBean given to getInstance. initView builds the list and starts the first refresh.
 * requestDataRefresh and loadMoreData ask the presenter for a page, and the presenter answers
 * through getProblemList. Pages build up in problemBeanList, and ingRefresh, set by the latest
 * request, tells getProblemList whether to replace the shown rows or extend them.
 */
package com.teldatro.libproblem.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.libproblem.adapter.ProblemChangeOAdapter
import com.teldatro.libproblem.databinding.ActivityProblemListBinding
import com.teldatro.libproblem.iview.IProblemView
import com.teldatro.libproblem.presenter.ProblemPresenter
import com.teldatro.model.problem.ProblemBean
import com.teldatro.model.problem.SearchInfo
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.LoginUtils

import java.util.ArrayList

class ProblemManageListFragment : BaseRefreshMvpFragment<IProblemView, ProblemPresenter>(), IProblemView {
    /**
     * True while the latest request is a full refresh from offset 0, and false for a load-more
     * request.
     */
    private var ingRefresh = false

    private var adapter: ProblemChangeOAdapter? = null

    var searchInfoBean: SearchInfo? = null
    var shopId = 0
    private var pageNum = 0
    private val num = 20

    lateinit var binding: ActivityProblemListBinding

     var mProblemStatuses: String? = ""
    lateinit var recycleBinding: PulltorefreshRecycleviewBinding

    var problemBeanList: MutableList<ProblemBean> = ArrayList()

    /**
     * The view is inflated once and cached in rootView, so later calls return the cached view and
     * keep binding and recycleBinding as first assigned. recycleBinding is bound to the same root
     * to reach the included pull-to-refresh list and state view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        var view = rootView
        if (null == view) {
            binding = ActivityProblemListBinding.inflate(inflater, container, false)
            recycleBinding= PulltorefreshRecycleviewBinding.bind(binding.root)
            view = binding.root
            rootView = view
        }
        return view
    }

    companion object {
        fun getInstance(searchInfoBean: SearchInfo?): ProblemManageListFragment {
            val fragment = ProblemManageListFragment()
            fragment.searchInfoBean = searchInfoBean
            return fragment
        }
    }

    override fun createPresenter(): ProblemPresenter? {
        return ProblemPresenter()
    }


    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun initView() {
        val linearLayoutManager = LinearLayoutManager(mActivity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recycleBinding.recycleview.layoutManager = linearLayoutManager
        val mUser = LoginUtils.getCachedUser()
        // The adapter is created only when a cached user with an id exists. Otherwise it stays
        // null and every adapter?. call below does nothing.
        adapter = mUser?.id?.let {
            ProblemChangeOAdapter(mActivity, it, 0) { _ ->
            }
        }
        recycleBinding.recycleview.adapter = adapter
        requestDataRefresh()
    }


    override fun dealClickAction(v: View?) {

    }

    /**
     * Clears the accumulated rows before asking for the first page, so the next response starts a
     * fresh list.
     */
    override fun requestDataRefresh() {
        pageNum = 0
        ingRefresh = true
        problemBeanList.clear()
        getPresenter()!!.getProblemList(this, searchInfoBean,pageNum, num)
    }

    /**
     * The offset sent is pageNum * num. After a refresh, the third load-more has pageNum 3 and
     * asks for 20 rows starting at row 60.
     */
    override fun loadMoreData() {
        ingRefresh = false
        pageNum++
        getPresenter()!!.getProblemList(this, searchInfoBean,pageNum * num, num)
    }

    /**
     * An empty page changes the screen only on refresh, where it shows the empty state; an empty
     * load-more result leaves the current rows in place. A non-empty page is appended to
     * problemBeanList, and the whole accumulated list is handed to the adapter.
     */
    override fun getProblemList(problemBeans: List<ProblemBean>?) {
        setRefresh(false)
        if (problemBeans.isNullOrEmpty()) {
            if (ingRefresh) {
                recycleBinding.stateview.showEmpty()
                adapter?.clearList()
                adapter?.notifyDataSetChanged()
            }
        } else {
            problemBeanList.addAll(problemBeans)
            if (ingRefresh) {
                recycleBinding.stateview.showContent()
                adapter?.clearList()
            }
            adapter?.setList(problemBeanList)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun showDetailsError(msg: String?) {

    }

    override fun onRetry() {

    }


    override fun dealCheckBatchSuccess() {
    }

    fun refreshData() {
        requestDataRefresh()
    }
}
