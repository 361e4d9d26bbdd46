/*
 * Shows a paged list of attendance messages for the category passed in the intent, and opens an
 * application's details when an item is tapped. getAttendanceMessage requests num messages
 * starting at offset index*num. It unwraps a response nested as data.data, turns each message's
 * JSON description into an ApproverEntity, and appends it to dataList, which the adapter renders.
 * Pull-down refresh resets index and clears dataList, load-more increments index, and load-more is
 * turned off once a page comes back short or empty. Tapping an item routes to the detail screen
 * and then asks the server to delete that message.
 */
package com.dallalix.teldatro.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.teldatro.R
import com.dallalix.teldatro.listener.IOnItemTClickCallback
import com.dallalix.teldatro.ui.adapter.AttendanceMessageAdapter
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.data.DataManager
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.im.SystemMsgBean
import com.teldatro.model.ungroup.ApproverEntity
import com.teldatro.result.GetMessageResult
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.widget.StateView

import java.util.ArrayList

import org.json.JSONObject

class AttendanceMessageActivity : ToolbarActivity() {


    private lateinit var mRecyclerView : RecyclerView
    private lateinit var mTotalMessage: TextView
    private lateinit var mStateView : StateView
    private var mAdapter: AttendanceMessageAdapter? = null
    /**
     * Zero-based page counter. The server receives it as an item offset, so page 2 becomes offset
     * 40.
     */
    private var index = 0 // 页码从0开始
    private val num = 20 // 每页条数
    /**
     * Read from the intent extra and sent unchanged as the category parameter. It may be null when
     * the extra is absent.
     */
    private var categoryType: String? = null

    /**
     * Messages accumulated across all loaded pages. It is cleared whenever a load starts with
     * index 0.
     */
    private val dataList = ArrayList<ApproverEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mStateView.showLoading()
    }

    override fun onResume() {
        super.onResume()
        // Puts the screen into its refreshing state on each resume instead of calling the loader
        // directly.
        setRefresh(true)
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_task_message
    }

    override fun addEvents() {
        mStateView = findViewById(R.id.task_message_stateview)
        mRecyclerView = findViewById(R.id.task_messasge_recyclerview)
        mTotalMessage = findViewById(R.id.tv_total_message)
        categoryType = intent.getStringExtra("INTENT_TAG_TYPE")
        mStateView.setOnRetryClickListener{
            // Retries at the current index without switching to the full loading state.
            getAttendanceMessage(false)
        }
    }

    override fun initViews() {
        setTitle(getString(R.string.attendence_title))
        //定义一维流
        val manager = LinearLayoutManager(this)
        mRecyclerView.layoutManager = manager
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        mAdapter = AttendanceMessageAdapter(this,object : IOnItemTClickCallback<ApproverEntity>{
            override fun onItemClick(message: ApproverEntity, position: Int) {
                val bundle = Bundle()
                bundle.putInt("USER_TYPE", message.type)
                bundle.putString("SOURCE_ID", message.applyid.toString())
                // System notifications and applications are sent to the detail screen with
                // different display flags. For an application, a state of 0 is replaced with -777,
                // and any other state is passed through unchanged.
                if(message.objectType.equals("TYPE_APPLY_SYSTEM_NOTIFY")){
                    bundle.putInt("KEY_IS_JUST_SHOW",-888)
                }else{
                    bundle.putInt("KEY_IS_JUST_SHOW", if (message.applyState == 0) -777 else message.applyState)
                }
                bundle.putInt("KEY_APPLY_TYPE", -1)
                OvoRouter.build("/lib_sign/ApplicationDetailActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .with(bundle).navigation()

                // The message is removed on the server right after navigation. The local list is
                // left as it is until the next load.
                messageDel(message.id)
            }
        })
        mRecyclerView.adapter = mAdapter
    }

    override fun handlerLocalMessage(message: Message?) {

    }

    override fun onClick(v: View) {

    }

    /**
     * 删除此条消息
     */
    private fun messageDel(id: Int) {
        val params = OkHttpRequestParams()
        // Builds a one-element array from the id, so id 42 becomes [42], which is posted as the
        // JSON body.
        val jsonArray = JSONArray.parseArray("[" + id + "]")
        params.applicationJsonArray(jsonArray)
        // The callbacks only delegate to super, so the outcome of the delete does not change the
        // screen.
        OkHttpRequest.post("teldatro-organize/message/deleteMessages", params, object : BaseHttpRequestCallback<GetMessageResult>() {

            override fun onStart() {
                super.onStart()
            }

            override fun onSuccess(result: GetMessageResult?) {
                super.onSuccess(result)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
            }
        })
    }

    /**
     * 上拉加载
     */
    override fun loadMoreData() {
        super.loadMoreData()
        index++
        getAttendanceMessage(false)
    }

    /**
     * 下拉刷新
     */
    override fun requestDataRefresh() {
        super.requestDataRefresh()
        index = 0
        // Load-more may have been turned off when an earlier page came back short, so a fresh
        // refresh turns it back on.
        mSmartRefreshLayout.setEnableLoadMore(true)
        getAttendanceMessage(true)
    }

    /**
     * 获取考勤消息
     */
    private fun getAttendanceMessage(isPullDownRefresh: Boolean) {
        // Only pull-down refresh switches to the loading state here.
        if (isPullDownRefresh) {
            mStateView.showLoading()
        }
        if (index == 0) {
            // Emptied before the request goes out, so a new first page replaces the old list
            // instead of being appended to it.
            dataList.clear()
        }
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("category", categoryType)
        // Sends an item offset rather than a page number. For example, index 1 with num 20 sends
        // 20.
        params.addBodyParameter("index", index * num)
        params.addBodyParameter("num", num)

        OkHttpRequest.get(DataManager.PendingMsg.GET_UNDONE_MSG, params, object : StringHttpRequestCallback() {

            override fun onSuccess(string: String?) {
                super.onSuccess(string)
                try {
                    val jsonObject = JSONObject(string)
                    if (!jsonObject.optBoolean("isError")) {
                        // The outer data field holds another object, and the message array is that
                        // object's own data field.
                        val data = JSONObject(jsonObject.optString("data"))
                        val systemMsgBeans = JSON.parseArray(data.optString("data"), SystemMsgBean::class.java)
                        if (!ListUtils.isEmpty(systemMsgBeans)) {
                            for (bean in systemMsgBeans) {
                                // Each bean's description is itself JSON for an ApproverEntity.
                                // The bean's id and objectType are copied onto it, because
                                // messageDel and the click handler need them.
                                val approverEntity = JSON.parseObject(bean.description, ApproverEntity::class.java)
                                approverEntity.id = bean.id
                                approverEntity.objectType = bean.objectType
                                dataList.add(approverEntity)
                            }
                            // A page with fewer than num items is treated as the last one, so
                            // further load-more is blocked.
                            if(systemMsgBeans.size < num){
                                mSmartRefreshLayout.setEnableLoadMore(false)
                            }
                            mStateView.showContent()
                            mAdapter?.refreshList(dataList)
                        } else {
                            // An empty later page keeps what is already shown, while an empty
                            // first page clears the adapter and shows the empty message.
                            if (index == 0) {
                                mAdapter?.notifyDataSetChanged(null)
                                mStateView.showEmptyWithMsg(getString(R.string.no_data))
                            }
                            mSmartRefreshLayout.setEnableLoadMore(false)
                            refreshFinish()
                        }
                    } else {
                        // A response that parses but sets isError shows the retry view.
                        mStateView.showRetryStatus()
                        refreshFinish()
                    }

                    refreshFinish()
                } catch (e: Exception) {
                    // Any parsing failure, such as a malformed body or a description that does not
                    // map to an ApproverEntity, ends in the empty state rather than the retry
                    // view.
                    mStateView.showEmpty()
                    refreshFinish()
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // A server-reported error and a transport failure are both handled the same way:
                // the retry view is shown and refreshing stops.
                mStateView.showRetryStatus()
                refreshFinish()
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mStateView.showRetryStatus()
                refreshFinish()
            }


        })
    }


    override fun onNetDisconnected() {

    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }
}
