/*
 * Shows a paged list of approval messages and keeps it in sync with the server. Every load goes
 * through getApproveMessage, which asks ApproveApi for page pageNum of pageSize items and, on
 * success, stores the server total and swaps the merged records into the adapter. Pull-down
 * refresh resets to page 1, and load-more advances the page only while fewer items are shown than
 * that total. The StateView shows whether the screen is loading, has content, is empty or needs a
 * retry.
 */
package com.dallalix.teldatro.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.adapter.ApproveMessageAdapter
import com.dallalix.teldatro.utils.ModuleSwitchUtils
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.approve.ApproveApi
import com.teldatro.api.approve.ApproveParamsSet
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.approve.ApproveMessageData
import com.teldatro.ui.base.SwipeBaseActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.StateView

class ApproveMessageActivity : SwipeBaseActivity() {

    /**
     * Assigned in addEvents, so it must not be touched before that runs, or Kotlin throws an
     * uninitialized-property error.
     */
    private lateinit var mStateView: StateView
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var ivBack: ImageView
    private lateinit var tvEnter: TextView
    private var adapter: ApproveMessageAdapter? = null
    /**
     * One-based page index sent to the server. It is reset only by pull-down refresh, so resume
     * and retry reload whatever page was last requested.
     */
    private var pageNum = 1
    private var pageSize = 20
    /**
     * Total record count reported by the last successful response. It is 0 when the data is null,
     * and load-more compares it with the adapter size.
     */
    private var total = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on super.onCreate having already run addEvents, because that is where mStateView
        // is assigned.
        mStateView.showLoading()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the foreground, using the current pageNum and showing the
        // loading state.
        getApproveMessage(false)
    }

    override fun onClick(v: View) {

    }

    override fun addEvents() {
        mStateView = findViewById(R.id.state_view_approve)
        mRecyclerView = findViewById(R.id.rcy_message_list)
        ivBack = findViewById(R.id.iv_back)
        tvEnter = findViewById(R.id.tv_enter)
        ivBack.setOnClickListener { finish() }
        tvEnter.setOnClickListener { ModuleSwitchUtils.startWebViewActivity(this, 55) }
        // Retry repeats the request for the current page, not the first one.
        mStateView.setOnRetryClickListener { getApproveMessage(false) }
    }

    override fun handlerLocalMessage(message: Message?) {

    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_approve_message
    }

    override fun initViews() {
        //定义一维流
        val manager = LinearLayoutManager(this)
        mRecyclerView.layoutManager = manager
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        adapter = ApproveMessageAdapter(this, object : IApproveMessageAdapterListener {
            override fun updateMessage(id: Int, leftCount: Int) {

            }
        })
        mRecyclerView.adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        pageNum = 1
        getApproveMessage(true)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // Stops paging once the list holds at least total items. For example, with a total of 45
        // and pages of 20, the list has 40 items after page 2, so page 3 is fetched; after that it
        // holds 45 and the next call only shows the toast.
        if (adapter!!.list.size >= total) {
            ToastUtil.showToast(this, getString(R.string.no_more))
            setRefresh(false)
            return
        }
        // Advanced before the request, so the success handler sees the page just requested.
        pageNum++
        getApproveMessage(false)
    }

    /**
     * 获取消息列表
     */
    private fun getApproveMessage(isPullDownRefresh: Boolean) {
        // A pull-down refresh already shows its own indicator, so the full loading state is used
        // only for other loads.
        if(!isPullDownRefresh){
            mStateView.showLoading()
        }
        val params = ApproveParamsSet.getMessageList(this,pageNum, pageSize)
        ApproveApi.getInstance().getMessageList(params, object : OnResponseCallback<ApproveMessageData>() {
            override fun onSuccess(data: ApproveMessageData?) {
                super.onSuccess(data)
                // Saved before the emptiness check, so a response without data resets total to 0.
                total = data?.total ?: 0
                mStateView.showContent()
                setRefresh(false)
                if (data != null && data.total > 0) {
                    // Each response carries only one page, so the list is rebuilt cumulatively.
                    // For pageNum 3, the first 40 items already shown are inserted ahead of the 20
                    // new records.
                    if (pageNum > 1) data.records?.addAll(0, adapter!!.list.take((pageNum - 1) * pageSize))
                    adapter!!.list = data.records
                    adapter!!.notifyDataSetChanged()
                } else {
                    // Reached when the data is null or the reported total is 0. The adapter is
                    // left unchanged.
                    mStateView.showEmptyWithMsg(getString(R.string.hand_over_no_message))
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mStateView.showRetryStatus()
                setRefresh(false)
            }
        })
    }

    /**
     * Callback the adapter uses to report a changed message badge: the message id and the count
     * left.
     */
    interface IApproveMessageAdapterListener {

        /**
         * 跟改消息角标
         */
        fun updateMessage(id: Int, leftCount: Int)
    }


    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

}
