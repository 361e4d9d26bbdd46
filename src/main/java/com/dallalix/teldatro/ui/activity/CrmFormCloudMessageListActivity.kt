/*
 * Shows a paged list of cloud form messages for the app id passed in the intent, and marks them
 * read. Pull-to-refresh resets pageNum to 1 and load-more increments it; both call getTaskMessage,
 * which posts appId, page number and PAGE_SIZE and hands the returned records to the adapter,
 * while the response's total gates further loading. Marking one message (from the adapter
 * listener) or all unread ones (from tvReadAll) goes through readBatch, whose success triggers
 * autoRefresh, so the list reloads from page one. onResume also triggers autoRefresh, so every
 * return to the screen reloads.
 */
package com.dallalix.teldatro.ui.activity

import android.content.Intent
import android.os.Message
import android.view.Menu
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.adapter.CrmFormCloudMessageListAdapter
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.common.Constants
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.crm.CrmFormCloudMessageListData
import com.teldatro.ui.base.SwipeBaseActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.StateView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 云表单消息列表页
 */
class CrmFormCloudMessageListActivity : SwipeBaseActivity() {
    private lateinit var mTotalMessage: TextView
    private lateinit var ivBack: ImageView

    private lateinit var tvReadAll: TextView
    private lateinit var mStateView: StateView
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Page number sent as "no"; 1-based, reset to 1 on every refresh and raised by one per
     * load-more.
     */
    private var pageNum = 1
    /**
     * Record count reported by the server on the last successful fetch; load-more stops once the
     * adapter holds at least this many items.
     */
    private var total = 0
    private lateinit var adapter: CrmFormCloudMessageListAdapter
    /**
     * Read from the intent in initViews; 0 when the extra is missing, and sent unchanged as appId.
     */
    private var appId = 0

    companion object {
        const val PAGE_SIZE = 10
    }


    override fun onResume() {
        super.onResume()
        // Runs the refresh listener set in initViews, so the first page is requested here, and
        // again every time the screen is resumed.
        mSmartRefreshLayout.autoRefresh()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_crm_form_cloud_message_list
    }

    override fun addEvents() {
        mStateView = findViewById(R.id.task_message_stateview)
        mRecyclerView = findViewById(R.id.task_messasge_recyclerview)
        mTotalMessage = findViewById(R.id.tv_total_message)
        ivBack = findViewById(R.id.iv_back)
        tvReadAll = findViewById(R.id.tv_read_all)
        // Retry reloads the current pageNum in non-refresh mode, so the result replaces the
        // adapter list directly.
        mStateView.setOnRetryClickListener {
            getTaskMessage(
                false
            )
        }
        ivBack.setOnClickListener {
            finish()
        }
        tvReadAll.setOnClickListener {
            // Clicks inside the 600 ms window checked by CommonUtils.isFastRepeatClick are
            // ignored, so the batch request is not sent twice.
            if (!CommonUtils.isFastRepeatClick(600L)) {
                if (adapter.list.size > 0) {
                    // Builds a comma-joined id string with a trailing comma, e.g. unread ids 5 and
                    // 9 give "5,9,"; if every item is already read the string is empty and
                    // readBatch is still called.
                    val ids = StringBuilder()
                    for (detail in adapter.list) {
                        if (!detail.isRead) {
                            ids.append(detail.id)
                                .append(",")
                        }
                    }
                    readBatch(ids.toString())
                }
            }
        }
    }

    override fun initViews() {
        appId = intent.getIntExtra(Constants.INTENT_CLOUD_FORM_CRM_APPID, 0)
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                getTaskMessage(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Example: total 25 with 20 items listed lets pageNum go to 3; with 25 items it
                // shows the no-more toast and ends the load-more animation without a request.
                if (adapter.list.size >= total) {
                    ToastUtil.showShortToast(
                        mContext,
                        getString(R.string.no_more)
                    )
                    mSmartRefreshLayout.finishLoadMore()
                    return
                }
                pageNum++
                getTaskMessage(false)
            }
        })
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        // The adapter reports a single message id through this listener, and it is marked read the
        // same way as the batch.
        adapter = CrmFormCloudMessageListAdapter(this, object : ICrmFormCloudMessageListAdapterListener {
            override fun updateMessage(id: String?) {
                readBatch(id)
            }

        })



        mRecyclerView.adapter = adapter
    }

    /**
     * isPullDownRefresh chooses how records reach the adapter: refreshList for a refresh,
     * otherwise direct assignment of the list followed by notifyDataSetChanged.
     */
    private fun getTaskMessage(isPullDownRefresh: Boolean) {
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("appId", appId)
        params.addBodyParameter("no", pageNum)
        params.addBodyParameter("limit", PAGE_SIZE)
        CrmApi.getInstance().getCrmFormCloudMessageDetailList(
            params,
            object : OnResponseCallback<CrmFormCloudMessageListData>() {
                override fun onSuccess(data: CrmFormCloudMessageListData?) {
                    super.onSuccess(data)
                    // A null body returns early, leaving total, the state view and the refresh
                    // indicator as they were.
                    data ?: return
                    total = data.total
                    mStateView.showContent()
                    refreshFinish()
                    if (isPullDownRefresh) {
                        adapter.refreshList(data.records)
                    } else {
                        adapter.list = data.records
                        adapter.notifyDataSetChanged()
                    }
                }

                override fun onFailure(errorCode: Int, errorMsg: String?) {
                    super.onFailure(errorCode, errorMsg)
                    // On failure the retry view is shown; its listener re-requests the current
                    // page.
                    mStateView.showRetryStatus()
                    refreshFinish()
                }
            })
    }

    override fun onClick(v: View) {

    }

    override fun handlerLocalMessage(message: Message?) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onNetConnected(type: NetUtils.NetType?) {}

    override fun onNetDisconnected() {}

    /**
     * Posts the ids as messageIds; only success triggers autoRefresh, which resets to page one and
     * reloads, while the error and failure callbacks just defer to the base class.
     */
    fun readBatch(messageIds: String?) {
        val params = OkHttpRequestParams()
        params.addBodyParameter("messageIds", messageIds)
        OkHttpRequest.post("api/crm/message/v1/readBatch", params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                mSmartRefreshLayout.autoRefresh()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * Callback handed to the adapter so its row actions can reach readBatch in this activity.
     */
    interface ICrmFormCloudMessageListAdapterListener {
        fun updateMessage(id: String?)
    }
}
