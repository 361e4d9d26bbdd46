/*
 * Lists data center push messages page by page and opens each one in WebViewDataPushActivity.
 * Paging uses an item offset: requestDataRefresh resets index to 0, loadMoreData moves it forward
 * by num, and postData fetches num items from that offset, undoing the step if a load-more fails.
 * Opening an unread message also sends an updateMessage request; if it succeeds, the list reloads
 * and WdzReadMsgEvent is posted. When the web screen returns RESULT_OK, the row at the returned
 * position is marked read locally. The inner adapter binds the rows and reports taps through
 * Callback.
 */
package com.dallalix.teldatro.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityDataCenterPushListBinding
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.datacenter.DataCenterApi
import com.teldatro.api.datacenter.DataCenterParamsSet
import com.teldatro.event.wdzmsg.WdzReadMsgEvent
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.result.listobj.GetMessageListObj
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.base.ToolbarActivity
import org.greenrobot.eventbus.EventBus

class DataCenterPushListActivity : ToolbarActivity() {
    /**
     * num is the number of items per request and the step for index. index is the offset of the
     * first item to fetch, for example 0, then 15, then 30 on successive load-more calls.
     */
    private val num = 15
    private var index = 0


    /**
     * Nullable and created in initViews, so each use goes through ?. and does nothing before then.
     */
    private var adapter: DataCenterPushListAdapter? = null
    /**
     * Inflates the layout and binds the pull-to-refresh views from the same root, which gives
     * refreshBinding its recycleview and stateview.
     */
    override fun provideViewBindingView(): View {
        mBinding = ActivityDataCenterPushListBinding.inflate(layoutInflater)
        refreshBinding =
            PulltorefreshRecycleviewBinding.bind(mBinding.root)
        return mBinding.root

    }

    override fun initViews() {
        title = getString(R.string.operational_performance)
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        refreshBinding.recycleview.layoutManager = manager
        refreshBinding.recycleview.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        // The click handler builds the extras the web screen receives: id, tab_message, list and
        // data.
        adapter = DataCenterPushListAdapter(this, object : Callback<GetMessageListObj> {
            override fun onItemClick(obj: GetMessageListObj, position: Int) {
                val intent1 = Intent(
                    this@DataCenterPushListActivity,
                    WebViewDataPushActivity::class.java
                )
                val bundle = Bundle()
                bundle.putString("id", obj.content)
                try {
                    // Takes the first ten characters of createTime. A shorter string throws, and
                    // the catch absorbs it, so the screen still opens without tab_message.
                    val time = obj.createTime.substring(0, 10)
                    bundle.putString("tab_message", time)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The row position travels with the intent and comes back in onActivityResult to
                // find the row to mark as read.
                bundle.putInt("list", position)
                // Status "1" means read. For any other status, &isUnRead=1 is appended to the URL
                // and the read request below is sent.
                if ("1" == obj.status) {
                    bundle.putString("data", obj.objectURL)
                } else {
                    bundle.putString("data", obj.objectURL + "&isUnRead=1")
                    //已读该消息
                    val params = OkHttpRequestParams(this@DataCenterPushListActivity)
                    params.addBodyParameter("msgId", obj.id)
                    // The web screen opens right away without waiting for this request. Only
                    // success reloads from offset 0 and posts WdzReadMsgEvent; errors go only to
                    // the base callback.
                    OkHttpApiManager.Builder()
                        .setParams(params)
                        .setUrl("teldatro-organize/message/updateMessage").setCallback(object :
                            OnResponseCallback<Any>() {
                            override fun onSuccess(result: Any?) {
                                super.onSuccess(result)
                                //读取消息成功
                                requestDataRefresh()
                                EventBus.getDefault().post(WdzReadMsgEvent())
                            }

                            override fun onSuccessError(code: String?, message: String?) {
                                super.onSuccessError(code, message)
                            }

                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                            }

                        }).build().start()
                }
                intent1.putExtras(bundle)
                // Request code 201 is what onActivityResult checks to pick up this screen's
                // result.
                startActivityForResult(intent1, 201)
            }
        })
        refreshBinding.recycleview.adapter = adapter
        setRefresh(true, REFRESH_DELAY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles only a RESULT_OK return that carries data. The returned position defaults to 0,
        // and an out-of-range index is caught, so nothing changes in that case.
        if (201 == requestCode && null != data && Activity.RESULT_OK == resultCode) {
            try {
                val i = data.getIntExtra("list", 0)
                val getMessageListObj = adapter?.list?.get(i)
                // Updates the row in place so it shows as read without a reload.
                getMessageListObj?.status = "1"
                adapter?.notifyItemChanged(i)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun addEvents() {}
    override fun onClick(view: View) {}

    /**
     * Restarts from the first item; postData(true) clears the adapter before filling it.
     */
    override fun requestDataRefresh() {
        index = 0
        postData(true)
    }

    override fun loadMoreData() {
        // Moves forward by one page before the request is sent; postData undoes this if the
        // request fails.
        index += num
        postData(false)
    }

    private fun postData(isRefresh: Boolean) {
        DataCenterApi.getInstance().getShopBusinessMessagesListByUser(
            DataCenterParamsSet.getShopBusinessMessagesListByUser(
                this,
                index,
                num
            ),
            object : OnResponseCallback<List<GetMessageListObj>>() {
                override fun onSuccess(getMessageListObjs: List<GetMessageListObj>?) {
                    super.onSuccess(getMessageListObjs)
                    setData(isRefresh, getMessageListObjs)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Rolls the offset back so the next load-more asks for the same page again,
                    // for example 30 goes back to 15.
                    if (!isRefresh) index -= num
                    setData(isRefresh, null)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    if (!isRefresh) index -= num
                    setData(isRefresh, null)
                }
            })
    }

    /**
     * Every outcome ends the refresh indicator here. A refresh clears the list first, and errors
     * pass null as result. Whether the adapter's list ends up empty decides between the empty view
     * and the content view.
     */
    private fun setData(isRefresh: Boolean, result: List<GetMessageListObj>?) {
        setRefresh(false)
        refreshBinding.stateview.showContent()
        if (isRefresh) {
            adapter?.clearList()
        }
        adapter?.setList(result)
        adapter?.notifyDataSetChanged()
        if (ListUtils.isEmpty(adapter?.list)) {
            refreshBinding.stateview.showEmpty()
        } else {
            refreshBinding.stateview.showContent()
        }
    }

    /**
     * Binds each message row and forwards row taps to pushCallback with the message and its
     * position.
     */
    inner class DataCenterPushListAdapter(
        activity: Activity,
        var pushCallback: Callback<GetMessageListObj>
    ) :
        BaseRecyclerViewAdapter<GetMessageListObj>(activity) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflating with a null parent means the row root's XML layout params are not resolved
            // against the RecyclerView.
            val view = View.inflate(
                mActivity,
                R.layout.item_data_center_push_list, null
            )
            return DataCenterPushListViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // Any exception while binding, such as a createTime shorter than ten characters, is
            // caught, and the row keeps whatever it showed before.
            try {
                val obj: GetMessageListObj = mList[position]
                onBindContent(holder as DataCenterPushListViewHolder, obj, position)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun onBindContent(holder: DataCenterPushListViewHolder, obj: GetMessageListObj, position: Int) {
            holder.timeTv.text = obj.createTime.substring(0, 10)
            val sb = StringBuilder()
            sb.append(mActivity.getString(R.string.respected_customers)).append(",").append(obj.content)
            holder.contentTv.text = sb.toString()
            // Shows a green read label for status "1" and a red unread label for anything else,
            // using the same read check as the click handler.
            if ("1" == obj.status) {
                holder.readStatusTv.setTextColor(ContextCompat.getColor(mActivity, R.color.green_6DC753))
                holder.readStatusTv.text = mActivity.getString(R.string.problem_read_already)
            } else {
                holder.readStatusTv.setTextColor(ContextCompat.getColor(mActivity, R.color.red))
                holder.readStatusTv.text = mActivity.getString(R.string.problem_none_read)
            }
            // The listener captures the position at bind time, and that is the value the click
            // handler sends as list.
            holder.rootLl.setOnClickListener {
                pushCallback.onItemClick(
                    obj, position
                )
            }
        }


    }

    /**
     * Row tap contract; the activity implements it to open the message.
     */
    interface Callback<T> {
        fun onItemClick(obj: T, position: Int)
    }

    /**
     * Holds the row views, looked up once by id when the holder is created.
     */
    inner class DataCenterPushListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var timeTv: TextView
        var contentTv: TextView
        var readStatusTv: TextView
        var rootLl: LinearLayout

        init {
            timeTv = itemView.findViewById(R.id.tv_data_time)
            contentTv = itemView.findViewById(R.id.tv_data_content)
            readStatusTv = itemView.findViewById(R.id.tv_data_read_status)
            rootLl = itemView.findViewById(R.id.ll_data_root)
        }
    }


    private lateinit var mBinding: ActivityDataCenterPushListBinding
    /**
     * Set in provideViewBindingView from the root of mBinding; supplies recycleview and stateview.
     */
    private lateinit var refreshBinding: PulltorefreshRecycleviewBinding
}
