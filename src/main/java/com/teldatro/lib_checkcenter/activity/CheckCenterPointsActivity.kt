/*
 * Shows the scenes of one check task in a pull-to-refresh list and lets the user pick one. The
 * task id and status come from the launching intent's extras. initViews builds the adapter and
 * starts a refresh, and a pull from the list start calls postScenes(true). A successful POST
 * stores the parsed scenes in mListData and posts a message to mHandler. handlerLocalMessage then
 * replaces or appends the adapter rows, ends the refresh spinner and, on a replace, toggles the
 * empty-data view.
 */
package com.teldatro.lib_checkcenter.activity

import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ListView
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.OnResponseCallback2
import com.teldatro.framework.abslist.ListViewDataAdapter
import com.teldatro.framework.network.NetUtils
import com.teldatro.framework.p2r.PullToRefreshBase
import com.teldatro.lib_checkcenter.R
import com.teldatro.lib_common.databinding.ActivityCheckCenterPointsBinding
import com.teldatro.lib_common.databinding.NoneAllBinding
import com.teldatro.model.ungroup.Scenes
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateFormatUtil
import com.teldatro.utils.TLog

class CheckCenterPointsActivity : ToolbarActivity() {

    companion object {
        private const val TAG = "CheckCenterPointsActivity"
    }

    private var mListView: ListView? = null

    /**
     * Stays -1 when no extras arrive, and postScenes then leaves taskId out of the request body.
     */
    private var mTaskId = -1 // 任务 ID

    /**
     * Sent to the server as an Integer parsed from this string in postScenes.
     */
    private var mState: String? = null

    /**
     * Holds only the scenes from the latest successful response; handlerLocalMessage copies them
     * into the adapter rather than using this list directly.
     */
    private var mListData: List<Scenes>? = ArrayList()

    private var mListAdapter: ListViewDataAdapter<Scenes>? = null

    private lateinit var binding: ActivityCheckCenterPointsBinding

    private lateinit var noneAllBinding: NoneAllBinding

    override fun titleMiddle(): Boolean = true

    override fun canBack(): Boolean = true

    override fun provideViewBindingView(): View {
        binding = ActivityCheckCenterPointsBinding.inflate(layoutInflater)
        // The empty-data views are bound from the same root, so they live inside the activity
        // layout next to the list.
        noneAllBinding = NoneAllBinding.bind(binding.root)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val intent = intent
        val extras = intent.extras

        // The extras are read before super.onCreate, so mTaskId and mState already hold their
        // values when the base class's creation steps run.
        if (extras != null) {
            mTaskId = extras.getInt("INTENT_TASK_ID_TAG")
            mState = extras.getString("INTENT_TASK_STATUS_TAG")
        }

        super.onCreate(savedInstanceState)
    }

    override fun handlerLocalMessage(msg: Message?) {
        // 4097: reload after pull-down, 4098: append after pull-up
        when (msg!!.what) {
            // This is the replace path: old rows are cleared, then the new ones are added. For
            // example, with 3 rows shown and an empty response, the count becomes 0 and
            // showNoneData(true) hides the list.
            4097 -> {
                if (mListAdapter!!.dataList != null && !mListAdapter!!.dataList.isEmpty()) {
                    mListAdapter!!.dataList.clear()
                }

                if (mListAdapter!!.dataList != null && !mListAdapter!!.dataList.isEmpty()) {
                    mListAdapter!!.dataList.clear()
                }
                if (mListData != null) {
                    if (!mListData!!.isEmpty()) {
                        mListAdapter!!.dataList.addAll(mListData!!)
                        mListAdapter!!.notifyDataSetChanged()
                    }
                }
                // The spinner is ended whether or not any rows arrived.
                binding.activityCheckCenterPointsP2rListview.onRefreshComplete()
                showNoneData(mListAdapter!!.count == 0)
            }
            // The append path keeps existing rows and never changes the empty-data view.
            4098 -> {
                if (mListData != null) {
                    if (!mListData!!.isEmpty()) {
                        mListAdapter!!.dataList.addAll(mListData!!)
                        mListAdapter!!.notifyDataSetChanged()
                    }
                }
                binding.activityCheckCenterPointsP2rListview.onRefreshComplete()
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNetDisconnected() {}

    override fun onNetConnected(type: NetUtils.NetType?) {}

    /**
     * Makes the empty container and the list mutually exclusive. Each visibility is changed only
     * when it is not already in the target state.
     */
    private fun showNoneData(isShow: Boolean) {
        if (isShow) {
            if (noneAllBinding.noneAllContainer.visibility == View.GONE) {
                noneAllBinding.noneAllContainer.visibility = View.VISIBLE
            }
            if (binding.activityCheckCenterPointsP2rListview.visibility == View.VISIBLE) {
                binding.activityCheckCenterPointsP2rListview.visibility = View.GONE
            }
        } else {
            if (noneAllBinding.noneAllContainer.visibility == View.VISIBLE) {
                noneAllBinding.noneAllContainer.visibility = View.GONE
            }
            if (binding.activityCheckCenterPointsP2rListview.visibility == View.GONE) {
                binding.activityCheckCenterPointsP2rListview.visibility = View.VISIBLE
            }
        }
    }

    override fun onClick(v: View) {

    }

    override fun addEvents() {
        // Retry shows the list again before refreshing, so the pull-to-refresh header is visible.
        // setRefreshing then leads to the pull-down listener and postScenes(true).
        noneAllBinding.noneAllRefreshBtn.setOnClickListener {
            showNoneData(false)
            binding.activityCheckCenterPointsP2rListview.setRefreshing()
        }

        binding.activityCheckCenterPointsP2rListview.setOnRefreshListener(object :
            PullToRefreshBase.OnRefreshListener<ListView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>) {
                // Stamps the header with the current time before each pull-down request.
                binding.activityCheckCenterPointsP2rListview.loadingLayoutProxy
                    .setLastUpdatedLabel(DateFormatUtil.getLatestTime())
                postScenes(true)
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>) {
                postScenes(false)
            }
        })
    }

    override fun initViews() {
        setTitle(R.string.sence)
        noneAllBinding.noneAllContainer.visibility = View.GONE
        binding.activityCheckCenterPointsP2rListview.loadingLayoutProxy
            .setLastUpdatedLabel(DateFormatUtil.getLatestTime())
        binding.activityCheckCenterPointsP2rListview.setPullToRefreshOverScrollEnabled(false)
        // Only pulls from the list start are enabled.
        binding.activityCheckCenterPointsP2rListview.mode = PullToRefreshBase.Mode.PULL_FROM_START
        mListView = binding.activityCheckCenterPointsP2rListview.refreshableView
        mListView?.cacheColorHint = resources.getColor(android.R.color.transparent)
        mListView?.setSelector(android.R.color.transparent)
        mListView?.overScrollMode = View.OVER_SCROLL_NEVER
        mListView?.setFadingEdgeLength(0)
        mListView?.divider = resources.getDrawable(R.drawable.divider)
        // Each row holder gets this activity, so a tapped row can set a result and finish it.
        mListAdapter = ListViewDataAdapter(
            { CheckCenterPointsItemHolder(this@CheckCenterPointsActivity) },
            this
        )
        mListView?.adapter = mListAdapter
        // Starts the first load as soon as the views are set up.
        binding.activityCheckCenterPointsP2rListview.setRefreshing()
    }

    private fun postScenes(isDown: Boolean) {
        val params = OkHttpRequestParams(this)
        if (mTaskId != -1) {
            params.addBodyParameter("taskId", mTaskId.toString())
        }
        // mState is converted here, so its string must parse as an integer.
        params.addBodyParameter("state", java.lang.Integer.valueOf(mState))
        OkHttpRequest.post(
            "shopweb-check/checkTask/getScenesByTaskId", params,
            object : OnResponseCallback2<List<Scenes>>() {
                override fun onSuccess(result: List<Scenes>?) {
                    // The typed result is turned back into a string and parsed again with fastjson
                    // into Scenes objects. isDown then picks replace (true) or append (false).
                    mListData = JSONObject.parseArray(result.toString(), Scenes::class.java)
                    if (isDown) {
                        mHandler.sendEmptyMessage(4097)
                    } else {
                        mHandler.sendEmptyMessage(4098)
                    }
                }

                override fun onFailure(failureCode: Int, msg: String?) {
                    TLog.d(TAG, "code --> $failureCode msg --> $msg")
                    // On failure only the spinner is stopped; the rows and empty-view state stay
                    // as they were.
                    binding.activityCheckCenterPointsP2rListview.onRefreshComplete()
                }

                override fun onStart() {}
            })
    }
}
