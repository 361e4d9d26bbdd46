/*
 * Shows the task messages from CalendarApi in a list and keeps a StateView in step with each
 * request: loading, content, empty or retry. The list is fetched on every resume, on retry and on
 * pull-down refresh. Only the pull-down path skips the full-screen loading state, because the
 * refresh layout shows its own indicator. When the adapter reports a message as read, the listener
 * updates the unread label at once and then sends a request to mark that message read on the
 * server. The menu's commit item opens the calendar list by its route path.
 */
package com.dallalix.teldatro.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.adapter.TaskMessageAdapter
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.calendar.TaskMessage
import com.teldatro.ui.base.SwipeBaseActivity
import com.teldatro.utils.StringUtils
import com.teldatro.widget.StateView

/**
 * 描述: 任务消息界面
 */
class TaskMessageActivity : SwipeBaseActivity() {

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mStateView: StateView
    /**
     * Starts empty and is handed to the adapter in initViews; fetched results go to the adapter
     * directly through setList.
     */
    private val dataList: MutableList<TaskMessage> = ArrayList()
    private lateinit var adapter: TaskMessageAdapter
    private lateinit var mTotalMessage: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mStateView is assigned in addEvents, so this relies on addEvents having run inside
        // super.onCreate; reading an unassigned lateinit throws.
        mStateView.showLoading()
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume keeps the list current after returning from another screen.
        getTaskMessage(false)
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_task_message
    }

    override fun addEvents() {
        mStateView = findViewById(R.id.task_message_stateview)
        mRecyclerView = findViewById(R.id.task_messasge_recyclerview)
        mTotalMessage = findViewById(R.id.tv_total_message)

        // Retry uses the non-refresh path, so the loading state shows again while the request
        // runs.
        mStateView.setOnRetryClickListener { getTaskMessage(false) }
    }

    override fun initViews() {
        setTitle(getString(R.string.gl_task))
        // The whole list comes from one request, so only pull-down refresh is offered.
        mSmartRefreshLayout.setEnableLoadMore(false)
        val manager = LinearLayoutManager(this)
        mRecyclerView.layoutManager = manager
        mRecyclerView.itemAnimator = DefaultItemAnimator()
        adapter = TaskMessageAdapter(this, object : IMessageAdapterListener {
            override fun updateMessage(id:String,leftCount: Int) {
                // The adapter supplies the remaining unread count, so the label changes before the
                // server call below finishes.
                mTotalMessage.text = getString(R.string.task_unread_message, leftCount.toString())
                updateReadMessage(this@TaskMessageActivity, id)
            }

        })

        adapter.setList(dataList)
        mRecyclerView.adapter = adapter
    }

    override fun handlerLocalMessage(message: Message?) {

    }


    override fun requestDataRefresh() {
        super.requestDataRefresh()
        getTaskMessage(true)
    }

    private fun getTaskMessage(isPullDownRefresh: Boolean) {
        if (!isPullDownRefresh) {
            mStateView.showLoading()
        }

        val params = OkHttpRequestParams(this)
        CalendarApi.getInstance().getTaskMessage(params, object : OnResponseCallback2<List<TaskMessage>>() {
            override fun onSuccess(taskMessages: List<TaskMessage>?) {
                super.onSuccess(taskMessages)
                mStateView.showContent()
                refreshFinish()
                // Null and empty replies are handled alike: the empty view with its message, and a
                // counter of "0". Otherwise the counter is the list size, so 5 returned messages
                // show 5 unread.
                if (taskMessages != null && taskMessages!!.size > 0) {
                    mTotalMessage.setText(getString(R.string.task_unread_message, "" + taskMessages!!.size))
                    adapter.setList(taskMessages)
                    adapter.notifyDataSetChanged()
                } else {
                    mStateView.showEmptyWithMsg(getString(R.string.hand_over_no_message))
                    mTotalMessage.setText(getString(R.string.task_unread_message, "0"))
                }
            }

            // refreshFinish runs in both outcomes so the pull-down indicator stops whether the
            // request succeeds or fails.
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

    override fun onClick(v: View) {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // Reuses the shared right-hand menu and only renames its commit item.
        menu.findItem(R.id.action_commit).title = getString(R.string.enter)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_commit) {
            // The item is also passed on to super, so the base class still sees it.
            OvoRouter.build("/lib_task/CalendarListNewSimpleActivity").navigation()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Implemented in initViews; the adapter calls it with the message id and the unread count left
     * after that message.
     */
    interface IMessageAdapterListener {
        fun updateMessage(id:String,leftCount: Int)
    }

    fun updateReadMessage(httpCycleContext: HttpCycleContext?, id: String?) {
        // A blank id sends nothing. The callback below is empty, so the server's reply is not
        // inspected.
        if (StringUtils.isBlank(id)) return

        val params = OkHttpRequestParams(httpCycleContext)
        params.addBodyParameter("msgId", id)

        OkHttpApiManager.Builder().setParams(params).setUrl("teldatro-organize/message/updateMessage").setCallback(object : OnResponseCallback<Any>() {

        }).build().start()
    }

    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }
}
