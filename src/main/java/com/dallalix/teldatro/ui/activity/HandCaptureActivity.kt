/*
 * Lists the user's hand capture tasks, fetched with a POST, in a RecyclerView inside a state view
 * that switches between content, empty and retry. Every load goes through configData. It is
 * triggered by the first onResume, a refresh request, the retry button, a HandCaptureRefreshEvent,
 * or an OK result for request code 200. A good response replaces dataList and sends message 4097
 * to mHandler. handlerLocalMessage then either fills the adapter or shows the no-task message. A
 * failed request shows the retry view and a snackbar.
 */
package com.dallalix.teldatro.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.oblaria.okhttplib.utils.ListUtils
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityHandCaptureBinding
import com.dallalix.teldatro.event.HandCaptureRefreshEvent
import com.dallalix.teldatro.ui.adapter.HandCaptureAdapter
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.gson.BaseNetData
import com.teldatro.framework.network.NetUtils
import com.teldatro.result.HandCaptureResult
import com.teldatro.ui.base.SwipeBaseActivity
import com.teldatro.utils.SnackbarUtils
import com.teldatro.utils.StringUtils
import com.teldatro.widget.DividerItemDecoration
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HandCaptureActivity : SwipeBaseActivity() {
    private var TAG: String = "HandCaptureActivity"
    private var mBinding : ActivityHandCaptureBinding? = null;
    private var dataList: MutableList<HandCaptureResult> = ArrayList()
    private var adapter: HandCaptureAdapter? = null
    /**
     * Makes onResume load only once. Later reloads come from the refresh, retry, event and
     * activity-result paths.
     */
    private var isFirst = true

    override fun provideViewBindingView(): View? {
        mBinding = ActivityHandCaptureBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun handlerLocalMessage(message: Message?) {
        // Only 4097 is handled, and configData sends it only after a successful parse, so dataList
        // already holds the new tasks here.
        when (message?.what) {
            // 任务列表加载完成，刷新页面
            4097 -> {
                // A non-empty list is cleared out of the adapter and set again before redrawing.
                // An empty list shows hand_capture_no_task instead, which differs from the
                // hand_capture_task_null text shown when the result itself is not OK.
                if (!ListUtils.isEmpty(dataList)) {
                    mBinding?.handCaptureStateview?.showContent()
                    adapter?.clearList()
                    adapter?.setList(dataList)
                    adapter?.notifyDataSetChanged()
                } else {
                    mBinding?.handCaptureStateview?.showEmptyWithMsg(getString(R.string.hand_capture_no_task))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onClick(v: View) {
    }

    override fun addEvents() {
        mBinding?.handCaptureStateview?.setOnRetryClickListener {
            // The content view is shown first; the request's outcome then switches it to the list,
            // the empty text, or retry again.
            mBinding?.handCaptureStateview?.showContent()
            configData()
        }
    }

    override fun initViews() {
        setTitle(
            getString(R.string.hand_capture_title)
        )
        mBinding?.handCaptureStateview?.setEmptyResource(R.layout.view_empty)
        mBinding?.handCaptureRecyclerview?.layoutManager = LinearLayoutManager(this)
        mBinding?.handCaptureRecyclerview?.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))
        mBinding?.handCaptureRecyclerview?.itemAnimator = DefaultItemAnimator()
        adapter = HandCaptureAdapter(this)
        mBinding?.handCaptureRecyclerview?.adapter = adapter
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        configData()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            configData()
        }
    }

    /**
     * 收到刷新事件后重新请求任务列表
     *
     * @param event 刷新事件
     */
    @Subscribe(
        threadMode = ThreadMode.BACKGROUND
    )
    fun onEventMainThread(event: HandCaptureRefreshEvent?) {
        // Null events are ignored. Any non-null event triggers a full reload.
        if (event != null) {
            configData()
        }
    }

    /**
     * 网络请求
     */
    private fun configData() {

        var params: OkHttpRequestParams = OkHttpRequestParams(this)
        OkHttpRequest.post("/shopweb-check/handCaptureTask/getUserHandCaptureTask", params, object : StringHttpRequestCallback() {
            // The refresh spinner appears only after 200 ms. If the request ends sooner,
            // removeCallbacks cancels it, so a fast reply never flashes the spinner.
            // setRefreshing(false) hides it if it had already appeared.
            private val showRefreshing = Runnable { setRefreshing(true) }

            override fun onStart() {
                super.onStart()
                mHandler.postDelayed(showRefreshing, 200)
            }

            override fun onSuccess(result: String?) {
                super.onSuccess(result)
                mHandler.removeCallbacks(showRefreshing)
                setRefreshing(false)
                // The TypeReference keeps the generic List<HandCaptureResult> type for fastjson.
                // The response counts as good only if it parses and StringUtils.isResultOk accepts
                // its result field; otherwise hand_capture_task_null is shown.
                val data = JSON.parseObject<BaseNetData<List<HandCaptureResult>>>(result, object : TypeReference<BaseNetData<List<HandCaptureResult>>>() {})
                if (data != null && StringUtils.isResultOk(data.result)) {
                    dataList.clear()
                    // The old list is emptied, and then dataList is pointed at the parsed list
                    // rather than having items copied into it.
                    dataList = data.data as MutableList<HandCaptureResult>
                    // The adapter is not updated directly here. It is updated in
                    // handlerLocalMessage when message 4097 is handled.
                    mHandler.sendEmptyMessage(4097)
                } else {
                    mBinding?.handCaptureStateview?.showEmptyWithMsg(getString(R.string.hand_capture_task_null))
                }
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                mHandler.removeCallbacks(showRefreshing)
                setRefreshing(false)
                // A failed request swaps in the retry view. The server message is shown in a
                // snackbar anchored on the toolbar.
                mBinding?.handCaptureStateview?.showRetry()
                SnackbarUtils.showCommit(mToolbar, msg)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A reload happens only when the returned screen reports RESULT_OK and the request code is
        // 200. Any other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            configData()
        }
    }
}
