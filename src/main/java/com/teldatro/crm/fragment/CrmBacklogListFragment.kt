/*
 * Shows a paged, searchable to-do list inside a pull-to-refresh RecyclerView and opens a different
 * screen for each item depending on its order type. Pull-to-refresh, load-more, the first display
 * and both search entry points all go through the presenter with the current search text, mType,
 * page size and page number. The presenter returns its result to getFirstPageBacklogList, which
 * closes the refresh indicators and fills the adapter or the state view. When the contract detail
 * screen returns RESULT_OK, the tapped item is removed by the id saved in currentId, and mType is
 * kept across recreation through saved state.
 */
package com.teldatro.crm.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.crm.R
import com.teldatro.crm.activity.CrmContractDetailNewActivity
import com.teldatro.crm.activity.CrmPreDeliveryDetailActivity
import com.teldatro.crm.adapter.CrmBacklogListAdapter
import com.teldatro.crm.databinding.FragmentPulltorefreshRecycleviewBinding
import com.teldatro.crm.iview.ICrmBackLogView
import com.teldatro.crm.presenter.CrmBackLogPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmFirstPageBacklogListData
import com.teldatro.model.crm.CrmFirstPageBacklogListInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * crm待办首页页面
 *
 */
class CrmBacklogListFragment constructor(private var mType: Int = 1) :
        BaseMvpBindingFragment<ICrmBackLogView, CrmBackLogPresenter, FragmentPulltorefreshRecycleviewBinding>(),
        ICrmBackLogView {

    private lateinit var mAdapter: CrmBacklogListAdapter
    /**
     * Set from the last response's total; load-more stops once the adapter list holds at least
     * this many rows.
     */
    private var total = 0
    private var searchText = ""
    /**
     * One-based page index: refresh resets it to 1, load-more increments it before asking, and a
     * failed response steps it back.
     */
    private var pageNumber = 1
    private val pageSize = 10
    /**
     * Holds the id of the item last opened in contract detail, so that onActivityResult for
     * request 203 can find and remove that row.
     */
    var currentId = -1
    /**
     * Makes initialize start the automatic first load only once, even if initialize runs again.
     */
    private var firstIn = true
    override fun initialize() {
        mAdapter = CrmBacklogListAdapter(mActivity, object : CrmBacklogListAdapter.IClickListener {
            override fun onItemClick(crmBackLogInfo: CrmFirstPageBacklogListInfo) {
                // Items with a positive deptId never open a screen; a toast is shown and routing
                // stops.
                if (crmBackLogInfo.deptId > 0){
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.membership_coming_soon))
                    return
                }

                // orderType is compared as a string: four numeric codes open a web view with
                // different numeric arguments, one text value opens pre-delivery detail, and
                // anything else opens contract detail.
                when(crmBackLogInfo.orderType){
                    "8" -> {
                        WebViewIntentUtils.startWebView(
                            activity,
                            232,
                            -1,
                            crmBackLogInfo.id,
                            LoginUtils.getCachedUser()?.userName.orEmpty()
                        )
                    }
                    "9" -> {
                        WebViewIntentUtils.startWebView(
                            activity,
                            233,
                            -1,
                            crmBackLogInfo.id,
                            LoginUtils.getCachedUser()?.userName.orEmpty()
                        )
                    }
                    "15" -> {
                        WebViewIntentUtils.startWebView(
                            activity,
                            234,
                            -1,
                            crmBackLogInfo.id,
                            LoginUtils.getCachedUser()?.userName.orEmpty()
                        )
                    }
                    "18" -> {
                        WebViewIntentUtils.startWebView(
                            activity,
                            236,
                            -1,
                            crmBackLogInfo.id,
                            LoginUtils.getCachedUser()?.userName.orEmpty()
                        )
                    }
                    "提前发货申请单" -> {
                        // This is launched through the activity with request 201, so its result
                        // goes to the host activity and not to this fragment's onActivityResult,
                        // which only handles 203.
                        mActivity.startActivityForResult(Intent(mActivity, CrmPreDeliveryDetailActivity::class.java)
                            .putExtra("INTENT_KEY_INT_PRE_DELIVERY_ORDER_NO", crmBackLogInfo.id)
                            .putExtra("INTENT_KEY_STRING_PRE_DELIVERY_ORDER_STATUS", crmBackLogInfo.orderState),
                            201)
                    }
                    else -> {
                        // Only this branch records currentId, so only contract detail results can
                        // remove a row.
                        currentId = crmBackLogInfo.id

                        // This is started from the fragment, so the result comes back to
                        // onActivityResult below; the id is passed as a string.
                        startActivityForResult(
                            Intent(context, CrmContractDetailNewActivity::class.java)
                                .putExtra("INTENT_KEY_STRING_CRM_CONTRACT_ID", crmBackLogInfo.id.toString())
                            ,203)

                    }
                }

            }
        })
        binding.recycleview.run {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = mAdapter
        }
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                pageNumber = 1
                presenter.getFirstPageBacklogList(
                    this@CrmBacklogListFragment, searchText, mType, pageSize,
                    pageNumber, true
                )
            }

            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // If total is 10 and the list already holds 10 rows, no request is made, a no-more
                // toast is shown and the spinner is closed so it does not keep spinning.
                if (mAdapter.list.size >= total) {
                    ToastUtil.showToast(mActivity, mActivity.getString(R.string.no_more))
                    binding.smartRefreshLayout.finishLoadMore()
                    return
                }
                pageNumber++
                presenter.getFirstPageBacklogList(
                    this@CrmBacklogListFragment, searchText, mType, pageSize,
                    pageNumber, false
                )
            }
        })
        // autoRefresh runs onRefresh above, which loads page 1.
        if (firstIn)
        {
            firstIn = false
            binding.smartRefreshLayout.autoRefresh()
        }
    }

    override fun dealClickAction(v: View) {

    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun createPresenter(): CrmBackLogPresenter {
        return CrmBackLogPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This restores mType only when there is saved state; on a first creation the constructor
        // value stays.
        savedInstanceState?.let { mType = it.getInt("mType", mType) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("mType", mType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            203 -> {
                if (resultCode == Activity.RESULT_OK){
                    // The row is looked up by id rather than by position; if it is no longer in
                    // the list, nothing changes.
                    val index = mAdapter.list.indexOfFirst {
                        it.id == currentId
                    }
                    if (index == -1){
                        return
                    }
                    mAdapter.list.removeAt(index)
                    mAdapter.notifyItemRemoved(index)
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun getFirstPageBacklogList(
        data: CrmFirstPageBacklogListData?,
        isRefresh: Boolean
    ) {
        // Both indicators are closed on every response, because this callback serves refresh and
        // load-more alike.
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        if (data == null) {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.service_error))
            // Stepping back lets the next load-more ask for the same page again; a failed refresh
            // stays on page 1.
            if (pageNumber > 1) pageNumber--
            return
        }
        // total is stored before the empty check, so an empty page still updates it.
        total = data.total
        // An empty page shows the empty state even during load-more and leaves the adapter list
        // unchanged.
        if (ListUtils.isEmpty(data.records)) {
            binding.stateview.showEmpty()
            return
        } else {
            binding.stateview.showContent()
        }
        if (isRefresh) {
            mAdapter.refreshList(data.records)
        } else {
            // For a later page, the adapter's list setter receives only that page's records,
            // followed by a full redraw.
            mAdapter.list = data.records
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * This and searchContent behave the same: both store the text and trigger a refresh, which
     * restarts from page 1.
     */
    fun updateData(searchContent: String) {
        searchText = searchContent
        binding.smartRefreshLayout.autoRefresh()
    }

    fun searchContent(content: String) {
        searchText = content
        binding.smartRefreshLayout.autoRefresh()
    }
}
