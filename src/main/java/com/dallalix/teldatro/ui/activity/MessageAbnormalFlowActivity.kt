/*
 * Shows a paged list of shop messages of the type given in the intent, with delete,
 * pull-to-refresh and load-more. getAbnormalFlow fetches one page, parses it into models, and
 * either replaces or appends to modelList depending on toLoadMore. It then posts message 4097, and
 * handlerLocalMessage refills the adapter from modelList or shows the empty state. Refresh and
 * retry reset to page 1 in replace mode, while load-more moves to the next page. messageDel posts
 * one message id and removes the row only when the server answers "ok".
 */
package com.dallalix.teldatro.ui.activity

import android.os.Message
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.oblaria.okhttplib.okhttp.OkHttpMethod
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.adapter.AbnormalFlowListAdapter
import com.teldatro.api.OkHttpApiManager
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_common.databinding.ActivityBasePullRefreshBinding
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_common.databinding.ViewToolbarBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.AbnormalFlowModel
import com.teldatro.ui.base.BaseActivity

import org.json.JSONException
import org.json.JSONObject

/**
 * @ClassName MessageAbnormalFlowActivity
 * @Description 异常客流消息
 */
class MessageAbnormalFlowActivity : BaseActivity() {
    /**
     * Read from the intent extra "type" and sent as messageType. It also picks the toolbar title
     * and whether occupancy content is unpacked; any other value leaves the title as the layout
     * sets it.
     */
    private var msgType: String? = null//消息类型

    /**
     * Replaced wholesale on a first load or refresh and appended to on load-more; the handler
     * always redisplays the whole list.
     */
    private var modelList: MutableList<AbnormalFlowModel> = ArrayList()
    private var mAdapter: AbnormalFlowListAdapter? = null

    /**
     * 1-based page number; reset to 1 by refresh and retry, and incremented before each load-more
     * request.
     */
    private var index = 1//请求页
    /**
     * A returned page shorter than this (for example 13 items) turns off load-more through
     * enableRefresh(true, false).
     */
    private val num = 20//每页数量
    /**
     * Decides in the response callback whether the page is appended or replaces modelList.
     */
    private var toLoadMore = false//是否是加载更多

    private var mBinding: ActivityBasePullRefreshBinding? = null
    private var toolBinding: ViewToolbarBinding? = null
    private var recycleviewBinding: PulltorefreshRecycleviewBinding? = null

    override fun addContentView() {
        mBinding = ActivityBasePullRefreshBinding.inflate(
                layoutInflater)
        // The toolbar and recycler bindings are bound to the same root, so their views are found
        // inside the one inflated layout.
        toolBinding = ViewToolbarBinding.bind(mBinding?.root!!)
        recycleviewBinding = PulltorefreshRecycleviewBinding.bind(mBinding?.root!!)
        setContentView(mBinding?.root)
    }

    override fun handlerLocalMessage(message: Message) {
        // Sent only by getAbnormalFlow after modelList has been updated.
        if (message.what == 4097) {
            if (mAdapter != null) {
                mAdapter!!.closeSwipeItemLayoutWithAnim()
            }

            if (ListUtils.isEmpty(modelList)) {
                mBinding?.stateview?.showEmptyWithMsg(R.string.no_data)
            } else {
                mBinding?.stateview?.showContent()
                if (mAdapter != null) {
                    // The adapter is cleared and given the full modelList each time, so after a
                    // load-more all pages are shown again, not just the new one.
                    mAdapter!!.clearList()
                }
                if (mAdapter != null) {
                    mAdapter!!.setList(modelList)
                }
                if (mAdapter != null) {
                    mAdapter!!.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initViews() {
        msgType = intent.getStringExtra("type")
        toolBinding?.toolbar?.setNavigationIcon(R.drawable.back)
        toolBinding?.toolbar?.setNavigationOnClickListener {
            finish()
        }
        toolBinding?.toolbarTitleLayout?.visibility = View.VISIBLE
        if (msgType == "Shop_Unusual_Notify") {
            toolBinding?.toolbarTitle?.setText(R.string.abnormal_flow)
        } else if (msgType == "Shop_Occupancy_Notify") {
            toolBinding?.toolbarTitle?.setText(R.string.message_occupancy_title)
        }

        mAdapter = AbnormalFlowListAdapter(this, object : AbnormalFlowListAdapter.OnItemClickListener {
            override fun deleteClick(index: Int) {
                // Here index is the row position, and it is used to pick the message id from
                // modelList.
                messageDel(index, modelList[index].id)
            }
        })
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recycleviewBinding?.recycleview?.layoutManager = manager
        recycleviewBinding?.recycleview?.adapter = mAdapter

        getAbnormalFlow()

        // Retry restarts from page 1 in replace mode.
        mBinding?.stateview?.setOnRetryClickListener {
            index = 1
            toLoadMore = false
            getAbnormalFlow()
        }
    }

    /**
     * 删除异常消息
     *
     * @param i 列表中的位置
     * @param msgID 消息id
     */
    private fun messageDel(i: Int, msgID: Int) {
        val params = OkHttpRequestParams()
        // Wraps the single id in a JSON array, so id 42 is sent as [42].
        params.applicationJsonArray(JSONArray.parseArray("[$msgID]"))
        OkHttpApiManager.Builder().setOkHttpMethod(OkHttpMethod.POST)
                .setUrl("teldatro-organize/message/deleteMessages")
                .setParams(params)
                .setCallback(object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            // Any other result, or a body that fails to parse, leaves the row in
                            // place.
                            if ("ok" == JSONObject(data).optString("result")) {
                                if (mAdapter != null) {
                                    mAdapter!!.removeList(i)
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                }).build().start()
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        toLoadMore = false
        index = 1
        // Re-enables load-more, which a short last page may have turned off.
        enableRefresh(true, true)
        getAbnormalFlow()
    }

    override fun loadMoreData() {
        super.loadMoreData()
        toLoadMore = true
        index++
        getAbnormalFlow()
    }

    /**
     * 消息列表
     */
    private fun getAbnormalFlow() {
        // Shown for every request, load-more included.
        mBinding?.stateview?.showLoading()
        val params = OkHttpRequestParams()
        params.addBodyParameter("messageType", msgType)
        params.addBodyParameter("index", index)
        params.addBodyParameter("num", num)
        OkHttpApiManager.Builder().setOkHttpMethod(OkHttpMethod.GET)
                .setUrl("/shopweb-passengerflow/message/getUnreadMessagesListByUserAndMessageType")
                .setParams(params)
                .setCallback(object : StringHttpRequestCallback() {
                    override fun onSuccess(data: String?) {
                        super.onSuccess(data)
                        try {
                            // Called before parsing so the refresh indicator stops even when
                            // parsing throws.
                            refreshFinish()
                            if (!JSONObject(data).optBoolean("isError")) {
                                // The "data" field is itself a JSON object that holds the
                                // "content" array and "pageNum".
                                val s = JSONObject(data).optString("data")
                                val list = JSON.parseArray(JSONObject(s).optString("content"), AbnormalFlowModel::class.java)

                                // Occupancy messages carry their details inside a JSON string in
                                // content. depName, pushDetail and pushTime are copied into the
                                // model, and a malformed content string falls into the catch
                                // below.
                                if (msgType == "Shop_Occupancy_Notify" && !ListUtils.isEmpty(list)) {
                                    for (model in list) {
                                        val content = model.getContent()
                                        model.depName = JSONObject(content).optString("depName")
                                        model.unusualDetails = JSONObject(content).optString("pushDetail")
                                        model.unusualTimePeriod = JSONObject(content).optString("pushTime")
                                    }
                                }

                                if (list.size < num) {
                                    enableRefresh(true, false)
                                }

                                if (toLoadMore) {
                                    // A load-more page is kept only when the server echoes the
                                    // requested page. For example, if index is 3 and pageNum is 2,
                                    // the page is dropped, but the list is still redrawn.
                                    if (JSONObject(s).optInt("pageNum") == index) {
                                        modelList.addAll(list)
                                    }
                                } else {
                                    modelList = list
                                }

                                mHandler.sendEmptyMessage(4097)
                            } else {
                                val s = JSONObject(data).optString("message")
                                mBinding?.stateview?.showRetryWithMsg(s)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            mBinding?.stateview?.showRetry()
                        }

                    }

                    // An error result and a network failure are handled alike: refreshing stops
                    // and the retry view is shown.
                    override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                        super.onSuccessError(resultCode, errorMessage)
                        refreshFinish()
                        mBinding?.stateview?.showRetry()
                    }

                    override fun onFailure(errorCode: Int, msg: String?) {
                        super.onFailure(errorCode, msg)
                        refreshFinish()
                        mBinding?.stateview?.showRetry()
                    }
                }).build().start()
    }

    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType) {

    }

    override fun addEvents() {

    }

    override fun onClick(v: View) {

    }
}
