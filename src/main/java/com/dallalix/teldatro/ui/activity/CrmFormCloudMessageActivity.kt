/*
 * Shows the CRM form cloud messages with an unread count and marks a message read on the server
 * when the adapter reports it. addEvents binds the state view, the list and the count text, and
 * wires retry. initViews sets up the RecyclerView and the adapter over dataList. Each resume,
 * retry or pull-down refresh calls getTaskMessage, which loads the whole list through CrmApi and
 * moves the state view between loading, content, empty and retry. The adapter listener updates the
 * count text and passes the message id to updateReadMessage, which posts it to the updateMessage
 * endpoint.
 */
package com.dallalix.teldatro.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.Menu
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.adapter.CrmFormCloudMessageAdapter
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crm.CrmApi
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.crm.CrmFormCloudMessageInfo
import com.teldatro.ui.base.SwipeBaseActivity
import com.teldatro.utils.StringUtils
import com.teldatro.widget.StateView

class CrmFormCloudMessageActivity : SwipeBaseActivity() {

    private lateinit var mStateView: StateView

    private lateinit var mRecyclerView: RecyclerView

    private lateinit var mTotalMessage: TextView

    private var adapter: CrmFormCloudMessageAdapter? = null

    /**
     * Starts empty and is handed to the adapter in initViews; later loads pass the response list
     * straight to setList instead of filling this one.
     */
    private val dataList: MutableList<CrmFormCloudMessageInfo> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mStateView is lateinit, so this call relies on addEvents having run inside
        // super.onCreate, or it throws UninitializedPropertyAccessException.
        mStateView.showLoading()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_crm_form_cloud_message
    }

    override fun onResume() {
        super.onResume()
        getTaskMessage(false)
    }

    override fun addEvents() {
        mStateView = findViewById(R.id.task_message_stateview)
        mRecyclerView = findViewById(R.id.task_messasge_recyclerview)
        mTotalMessage = findViewById(R.id.tv_total_message)

        mStateView.setOnRetryClickListener {
            getTaskMessage(false)
        }
    }

    override fun initViews() {
        setTitle(getString(R.string.crm_form_cloud))
        // Only pull-down refresh stays enabled, because getTaskMessage always fetches the full
        // list with no page parameters.
        mSmartRefreshLayout.setEnableLoadMore(false)
        val manager = LinearLayoutManager(this)
        mRecyclerView.layoutManager = manager
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        adapter = CrmFormCloudMessageAdapter(this, object : ICrmMessageAdapterListener {
            override fun updateMessage(id: String?, leftCount: Int) {
                // leftCount comes from the adapter; for example, 3 becomes "3" in the
                // task_unread_message text before the server call is made.
                mTotalMessage.text = getString(R.string.task_unread_message, "" + leftCount)
                updateReadMessage(this@CrmFormCloudMessageActivity, id)
            }
        })
        adapter!!.setList(dataList)
        mRecyclerView.adapter = adapter
    }

    /**
     * The adapter calls this with the id of a message and the number of unread messages left.
     */
    interface ICrmMessageAdapterListener {
        fun updateMessage(id: String?, leftCount: Int)
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        getTaskMessage(true)
    }

    private fun getTaskMessage(isPullDownRefresh: Boolean) {
        // A pull-down refresh already shows its own indicator, so the full-screen loading state is
        // only used for resume and retry.
        if (!isPullDownRefresh) {
            mStateView.showLoading()
        }

        val params = OkHttpRequestParams(this)
        CrmApi.getInstance().getCrmFormCloudMessageList(params, object : OnResponseCallback<List<CrmFormCloudMessageInfo>>() {

            override fun onSuccess(data: List<CrmFormCloudMessageInfo>?) {
                super.onSuccess(data)
                mStateView.showContent()
                // refreshFinish runs on both success and failure, so the pull-down indicator
                // always stops.
                refreshFinish()
                // For example, 4 items set the count to "4" and replace the adapter list; null or
                // empty data shows the empty message and a count of "0".
                if (null != data && data.isNotEmpty()) {
                    mTotalMessage.text = getString(R.string.task_unread_message, "" + data.size)
                    adapter!!.setList(data)
                    adapter!!.notifyDataSetChanged()
                } else {
                    mStateView.showEmptyWithMsg(getString(R.string.hand_over_no_message))
                    mTotalMessage.text = getString(R.string.task_unread_message, "0")
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mStateView.showRetryStatus()
                refreshFinish()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    fun updateReadMessage(httpCycleContext: HttpCycleContext?, id: String?) {
        // A null or blank id skips the request.
        if (StringUtils.isBlank(id)) return

        val params = OkHttpRequestParams(httpCycleContext)

        // The id goes out as the msgId body field; the callback overrides nothing, so the response
        // is left to OnResponseCallback's defaults.
        params.addBodyParameter("msgId", id)

        val httpBuilder = OkHttpApiManager.Builder()
        httpBuilder.setParams(params)
                .setUrl("teldatro-organize/message/updateMessage")
                .setCallback(object : OnResponseCallback<Any>() {

                })
                .build()
                .start()
    }

    override fun handlerLocalMessage(msg: Message?) {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }

    override fun onClick(v: View) {

    }
}
