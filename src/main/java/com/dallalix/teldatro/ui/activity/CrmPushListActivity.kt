/*
 * Shows a paged list of undone CRM messages fetched from the message/getUndoneMessages endpoint,
 * and opens a detail screen for a tapped item. Refresh and load-more both go through postData,
 * which sends the current offset and page size and passes the returned list to setData. setData
 * rebuilds the adapter and switches the state view between content and empty. The activity tracks
 * the offset in index and the server's total in unReadNum, and a tapped row reaches the activity
 * through the Callback interface the inner adapter holds. When the detail screen returns
 * RESULT_OK, the list reloads from offset zero.
 */
package com.dallalix.teldatro.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.BaseHttpRequestCallback
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.platform.Stat
import com.dallalix.teldatro.databinding.ActivityDataCenterPushListBinding
import com.dallalix.teldatro.databinding.ItemCrmPushListBinding
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.result.GetMessageResult
import com.teldatro.result.listobj.GetMessageListObj
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import java.text.ParseException

class CrmPushListActivity : ToolbarActivity() {

    private var mBinding: ActivityDataCenterPushListBinding? = null
    private var refreshBinding: PulltorefreshRecycleviewBinding? = null
    /**
     * Offset of the first item of the next request, stepped by num: 0, 15, 30 and so on.
     */
    private var index = 0
    /**
     * Total reported by the last successful response; it decides whether tapping an item also
     * closes this screen.
     */
    private var unReadNum = 0
    private val num = 15
    private var adapter: CrmPushListAdapter? = null

    override fun provideViewBindingView(): View? {
        mBinding = ActivityDataCenterPushListBinding.inflate(layoutInflater)
        // refreshBinding is bound to the same root view, so the recycler view and the state view
        // live inside the activity layout.
        refreshBinding = PulltorefreshRecycleviewBinding.bind(mBinding!!.root)
        return mBinding?.root
    }

    public override fun addEvents() {}

    public override fun initViews() {
        title = "CRM"
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        refreshBinding?.recycleview?.layoutManager = linearLayoutManager
        refreshBinding?.recycleview?.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // Each tap builds a detail intent carrying id, content and createTime; request code 201 is
        // matched again in onActivityResult.
        adapter = CrmPushListAdapter(this, object : Callback<GetMessageListObj> {
            override fun onItemClick(obj: GetMessageListObj, position: Int) {
               Intent(this@CrmPushListActivity, CrmPushDetailActivity::class.java).run {
                   val bundle = Bundle()
                   bundle.putString("id", obj.id)
                   bundle.putString("tab_message", obj.content)
                   bundle.putString("data", obj.createTime)
                   this.putExtras(bundle)
                   startActivityForResult(this, 201)
                   // With a total of one or zero, the list closes right after launching the detail
                   // screen.
                   if (unReadNum <= 1) {
                       finish()
                   }
               }
            }
        })
        refreshBinding?.recycleview?.adapter = adapter
        setRefresh(true, REFRESH_DELAY)
    }

    override fun onClick(view: View) {}
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the detail screen reloads the list from the start; errors during
        // the reload are printed and ignored.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            try {
                requestDataRefresh()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun requestDataRefresh() {
        index = 0
        postData(true)
    }

    override fun loadMoreData() {
        // Advances the offset before requesting. If the request fails, the callbacks subtract num
        // again, so 15 goes back to 0 and the same page is requested next time.
        index += num
        postData(false)
    }

    private fun postData(isRefresh: Boolean) {
        val params = OkHttpRequestParams(this)
        params.addBodyParameter("objectType", "CRM_CLUING_MESSAGES")
        params.addBodyParameter("pageNumber", index)
        params.addBodyParameter("pageSize", num)
        OkHttpRequest.post(
            true, "teldatro-organize/message/getUndoneMessages", params,
            object : BaseHttpRequestCallback<GetMessageResult>() {
                override fun onSuccess(result: GetMessageResult?) {
                    super.onSuccess(result)
                    // A null result skips setData, so this path leaves the list unchanged.
                    result ?: return
                    if (result.isSucceed(mContext)) {
                        setData(isRefresh, result.data.data)
                        // unReadNum is updated only when isSucceed passes; otherwise both the list
                        // and the total stay as they were.
                        unReadNum = result.data.total
                    }
                }

                override fun onSuccessError(stat: Stat?) {
                    super.onSuccessError(stat)
                    // Load-more failures roll back the offset, and refresh failures need no
                    // rollback because index is already 0.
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
     * Called with null on failure, so a failed load-more leaves the rows already shown, while a
     * failed refresh still clears the adapter first.
     */
    private fun setData(isRefresh: Boolean, getMessageAdapterObjArrayList: List<GetMessageListObj>?) {
        setRefresh(false)
        refreshBinding?.stateview?.showContent()
        if (isRefresh) {
            adapter?.clearList()
        }
        adapter?.setList(getMessageAdapterObjArrayList)
        adapter?.notifyDataSetChanged()
        // The empty state is chosen from the adapter's whole list, not from the page just
        // received, so an empty later page keeps earlier rows visible.
        if (ListUtils.isEmpty(adapter?.getList())) {
            refreshBinding?.stateview?.showEmpty()
        } else {
            refreshBinding?.stateview?.showContent()
        }
    }

    interface Callback<T> {
        fun onItemClick(t: T, position: Int)
    }


    inner class CrmPushListAdapter constructor(
        var activity: Activity?,
        var pushCallback: Callback<GetMessageListObj>?
    ) : BaseRecyclerViewAdapter<GetMessageListObj>(
        activity
    ) {
        /**
         * Reassigned on each onCreateViewHolder. Each holder keeps its own binding, so this field
         * only holds the most recently inflated row.
         */
        private lateinit var itemBinding: ItemCrmPushListBinding

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            itemBinding = ItemCrmPushListBinding.inflate(layoutInflater, parent, false)
            return CrmPushListViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // Cast or binding errors are printed, and that row keeps whatever it showed before.
            try {
                (holder as CrmPushListViewHolder).onBindContent(mList[position], position)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        inner class CrmPushListViewHolder(var binding: ItemCrmPushListBinding) : RecyclerView.ViewHolder(
            binding.root
        ) {
            fun onBindContent(obj: GetMessageListObj, position: Int) {
                // Any other objectType leaves the title unchanged, so a recycled row can keep a
                // previous item's title.
                if (obj.objectType == "CRM_CLUING_MESSAGES") {
                    binding.tvCrmPushTitle.text = "线索到期提醒"
                } else if (obj.objectType == "CRM_CONTRACT_MESSAGES") {
                    binding.tvCrmPushTitle.text = "合同到期提醒"
                }
                try {
                    // createTime is trimmed and cleaned before parsing, and the stamp from
                    // dateToStamp is divided by 1000 before getTimeStr. A parse failure leaves the
                    // time text as it was.
                    val mills =
                        TimeUtil.dateToStamp(StringUtils.deleteRedundancyZero(obj.createTime.trim())) / 1000
                    binding.tvCrmPushTime.text = activity?.run {
                        TimeUtil.getTimeStr(this, mills)
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                // The listener passes the position captured at bind time, not the holder's current
                // adapter position.
                binding.llCrmRoot.setOnClickListener {
                    pushCallback?.onItemClick(obj, position)
                }
            }

        }

    }
}
