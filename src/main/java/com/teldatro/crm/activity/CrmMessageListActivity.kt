/*
 * Shows a paged list of CRM work messages and reports each page it receives as read. The refresh
 * base activity calls requestDataRefresh and loadMoreData, which ask the presenter for a page. The
 * reply arrives in onGetMessageList, which rebuilds or extends the adapter and then posts a read
 * notice for that page's messages. RESULT_OK is set for the caller from initViews and from the
 * back button.
 */
package com.teldatro.crm.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmWorkMessageAdapter
import com.teldatro.crm.iview.ICrmMessageListView
import com.teldatro.crm.presenter.CrmMessageListPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmMessageData
import com.teldatro.model.crm.CrmMessageTypeInfo
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.ToastUtil

class CrmMessageListActivity : BaseRefreshMvpActivity<ICrmMessageListView, CrmMessageListPresenter>(), ICrmMessageListView {
    private lateinit var recyclerview: RecyclerView
    private lateinit var mAdapter: CrmWorkMessageAdapter
    private var pageNum = 1
    private var pageSize = 20
    /**
     * Total reported by the last response; loadMoreData compares it with the adapter's list size.
     */
    private var total = 0
    private lateinit var ivBack: ImageView

    override fun provideContentViewId(): Int = R.layout.activity_crm_message_list

    override fun createPresenter(): CrmMessageListPresenter = CrmMessageListPresenter()

    override fun initViews() {
        super.initViews()
        setRefresh(true)
        setResult(Activity.RESULT_OK)
    }

    override fun addEvents() {
        ivBack = findViewById(R.id.iv_back)
        // recyclerview is assigned here, and onGetMessageList sets its layout manager and adapter.
        recyclerview = findViewById(R.id.rcy_message_list)

        ivBack.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun dealClickAction(v: View) {}

    override fun getIntentData(bundle: Bundle) {}

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        pageNum = 1
        presenter?.getMessageList(this, pageNum, pageSize, true)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        // With pageSize 20 and total 45, the list grows to 20, 40 and then 45; at 45 >= 45 the
        // toast shows and no request is sent.
        if (mAdapter.mList.size >= total) {
            ToastUtil.showToast(this@CrmMessageListActivity, getString(R.string.no_more))
            setRefresh(false)
        } else {
            pageNum++
            presenter?.getMessageList(this, pageNum, pageSize, false)
        }
    }

    override fun onRetry() {}

    override fun onGetMessageList(messageData: CrmMessageData?, isRefresh: Boolean) {
        setRefresh(false)
        if (messageData != null) {
            total = messageData.total
            if (isRefresh) {
                // Each refresh builds a new layout manager and adapter, so the list restarts from
                // the fresh page. mAdapter exists only after the first refresh response, which
                // both the size check in loadMoreData and the append branch rely on.
                recyclerview.layoutManager = LinearLayoutManager(mContext)
                mAdapter = CrmWorkMessageAdapter(this, object : CrmWorkMessageAdapter.IClickListener {
                    // Item clicks do nothing on this screen.
                    override fun onItemClick(clueId: Int) {}
                })
                recyclerview.adapter = mAdapter
                mAdapter.refreshList(messageData.message)
            } else {
                // Load-more appends straight to the adapter's mList and then redraws the whole
                // list.
                mAdapter.mList.addAll(messageData.message!!.toList())
                mAdapter.notifyDataSetChanged()
            }

            // The read notice covers only the page just received, on both refresh and load-more,
            // and pairs each message's messageType with its dataId.
            if (!ListUtils.isEmpty(messageData.message)) {
                val list: MutableList<CrmMessageTypeInfo> = ArrayList()
                for (info in messageData.message!!) {
                    val messageTypeInfo = CrmMessageTypeInfo()
                    messageTypeInfo.messageType = info.messageType
                    messageTypeInfo.id = info.dataId
                    list.add(messageTypeInfo)
                }
                presenter?.postReadMessage(this, list)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The result is set when the views are created and again on every pause, so the caller
        // gets RESULT_OK however this screen is left, not only through ivBack.
        setResult(Activity.RESULT_OK)
    }
}
