/*
 * Lists exam results for a set of papers, a department and user statuses, page by page, in a
 * RecyclerView with pull-to-refresh and load-more. initView sets up the adapter and fires the
 * first request. The host then calls updateData to set new filters and restart from page 1.
 * requestDataRefresh and loadMoreData move pageNumber and ask the presenter for that page.
 * getAppExamResult reads the same pageNumber to decide whether the answer replaces the list or
 * goes to setList, and which state view to show.
 */
package com.teldatro.train.ui.report.fragment.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.model.train.ExamResult
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentExamStaticResultBinding
import com.teldatro.train.ui.report.adapter.detail.ExaminationStaticResultAdapter
import com.teldatro.train.ui.report.presenter.ReportStaticExamResultPresenter
import com.teldatro.train.ui.report.view.ReportStaticExamResultView
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.scwang.smart.refresh.header.MaterialHeader
import kotlin.collections.arrayListOf

class ReportExamStaticResultFragment :
    BaseRefreshMvpFragment<ReportStaticExamResultView, ReportStaticExamResultPresenter>(),
    ReportStaticExamResultView {
    private lateinit var binding: FragmentExamStaticResultBinding
    private lateinit var adapter: ExaminationStaticResultAdapter
    /**
     * Parsed from the comma-separated string given to updateData; empty until then.
     */
    private var paperIdList: ArrayList<Int> = ArrayList()
    private var depId = ""
    private var userStatus: ArrayList<Int> = arrayListOf(0)

    //分页序列号
    private var pageNumber = 1

    //每页获取条数
    private var pageSize = 10

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (rootView == null) {
            binding = FragmentExamStaticResultBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }


    fun updateData(paperIdList: String, depId: String, userStatus: ArrayList<Int>) {
        // Example: "12,7" becomes [12, 7]. Splitting an empty string would yield one empty
        // element, so that case gets an empty list directly.
        if (!TextUtils.isEmpty(paperIdList)) {
            val split = paperIdList.split(",")
            this.paperIdList = split.map { it.toInt() } as ArrayList<Int>
        } else {
            this.paperIdList = ArrayList()
        }
        this.depId = depId
        this.userStatus = userStatus
        requestDataRefresh()
    }

    override fun createPresenter(): ReportStaticExamResultPresenter {
        return ReportStaticExamResultPresenter()
    }

    override fun dealClickAction(v: View) {

    }

    override fun initView() {
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))

        // The adapter must exist before the first request, because getAppExamResult writes to it.
        adapter = ExaminationStaticResultAdapter(mActivity)
        binding.rvResult.layoutManager = LinearLayoutManager(mActivity)
        binding.rvResult.adapter = adapter
        requestDataRefresh()
    }

    override fun fetchData() {

    }

    /**
     * 下拉刷新
     */
    override fun requestDataRefresh() {
        // Resetting to 1 makes the answer replace the whole list through refreshList rather than
        // go to setList.
        pageNumber = 1
        presenter.getAppPaperResult(this, depId, paperIdList, userStatus, pageNumber, pageSize)
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * 上拉加载
     */
    override fun loadMoreData() {
        // Incremented before the request: after a refresh, two load-more calls ask for pages 2 and
        // 3, each with pageSize 10.
        pageNumber++
        presenter.getAppPaperResult(this, depId, paperIdList, userStatus, pageNumber, pageSize)
    }


    override fun getAppExamResult(isSuccess: Boolean, data: List<ExamResult>?) {
        setRefresh(false)
        if (isSuccess) {
            if (pageNumber == 1) {
                adapter.refreshList(data)
                adapter.notifyDataSetChanged()
                // Emptiness is judged from the adapter after refreshList, so a null or empty first
                // page shows the no-data layout. This is the only branch that passes false as
                // enableRefresh's second argument.
                if (adapter.itemCount == 0) {
                    mStateView.setEmptyResource(R.layout.view_no_data)
                    mStateView.showEmpty()
                    enableRefresh(true, false)
                } else {
                    mStateView.showContent()
                    enableRefresh(true, true)
                }
            } else {
                adapter.setList(data)
                adapter.notifyDataSetChanged()
                enableRefresh(true, true)
            }
        } else {
            // A failed first page shows the empty state; a failed later page keeps the loaded
            // rows and steps the page counter back so that page is requested again.
            if (pageNumber > 1) {
                pageNumber--
            } else {
                mStateView.showEmpty()
            }
        }
    }

    override fun onRetry() {

    }

    companion object {
        fun newInstance(): ReportExamStaticResultFragment {
            return ReportExamStaticResultFragment()
        }
    }
}
