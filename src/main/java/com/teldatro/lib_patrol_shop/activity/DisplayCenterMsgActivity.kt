/*
 * Shows a paged list of display-center messages and opens each tapped message in a web view. The
 * OBJECTTYPE intent extra filters the list request. requestDataRefresh and loadMoreData set
 * pageNum and then call postData, whose callback fills the adapter or shows the empty state.
 * Tapping an item that is not yet read (status is not 1) sends updateMessage. Its success callback
 * marks the row read and posts WdzReadMsgEvent. Separately, the item's description JSON chooses
 * which web page to open.
 */
package com.teldatro.lib_patrol_shop.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.teldatro.api.OkHttpApiManager
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.event.wdzmsg.WdzReadMsgEvent
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.adapter.DispalyCenterListAdapter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.cruise.CruiseStorePlanBean
import com.teldatro.model.cruise.StorePlanUnDoBean
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.webview.WebViewIntentUtils
import com.teldatro.widget.StateView
import org.greenrobot.eventbus.EventBus

class DisplayCenterMsgActivity:ToolbarActivity() {
    var adapter: DispalyCenterListAdapter? = null
    /**
     * Pages start at 1: a refresh resets to 1 and each load-more adds one before requesting, so
     * the first load-more asks for page 2.
     */
    private var pageNum = 1;
    private val pageSize = 15
    /**
     * Read from the OBJECTTYPE extra in initViews and passed unchanged to the list request; stays
     * null when the extra is absent.
     */
    private var objectType: String? = null
    private var mRecyclerView: RecyclerView? = null
    private var stateView: StateView? = null

    override fun provideContentViewId(): Int {
        return R.layout.activity_base_pull_refresh
    }

    override fun addEvents() {
        // initViews uses mRecyclerView for its layout manager and adapter; while it is null those
        // calls are skipped by the safe calls.
        mRecyclerView = findViewById<RecyclerView>(R.id.recycleview)
        stateView = findViewById<StateView>(R.id.stateview)
    }
    override fun initViews() {
        objectType = intent.getStringExtra("OBJECTTYPE")
        title = getString(R.string.display_center)
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        mRecyclerView?.setLayoutManager(manager)
        adapter = DispalyCenterListAdapter(this, object : DispalyCenterListAdapter.DispalyCenterCallback{
            override fun onItemClick(position: Int) {
                val result = adapter?.list?.get(position)
                // Status 1 counts as read, so only other values send the update request; the web
                // view below opens either way.
                if(result?.status != 1){
                    val params = OkHttpRequestParams(this@DisplayCenterMsgActivity)
                    result?.let {
                        params.addBodyParameter("msgId", it.id)
                    }
                    OkHttpApiManager.Builder().setParams(params)
                        .setUrl("teldatro-organize/message/updateMessage")
                        .setCallback(object : OnResponseCallback<Any>() {
                            override fun onSuccess(bean: Any?) {
                                super.onSuccess(bean)
                                // The request is asynchronous, so the row is set to status 1 and
                                // redrawn only after the server accepts it; WdzReadMsgEvent tells
                                // subscribers elsewhere that a message was read.
                                adapter?.list?.get(position)?.status = 1
                                adapter?.notifyItemChanged(position)
                                EventBus.getDefault().post(WdzReadMsgEvent())
                            }
                            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                                super.onSuccessError(resultCode, errorMessage)
                            }
                            override fun onFailure(errorCode: Int, msg: String?) {
                                super.onFailure(errorCode, msg)
                            }
                        }).build().start()
                }
                // A null or non-matching description gives a null bean, so auditType is not 1 and
                // the else branch is taken; no page opens when subId is null.
                val bean = JSON.parseObject(result?.description, CruiseStorePlanBean::class.java)
                if(bean?.auditType == 1){
                    result?.subId?.let {
                        WebViewIntentUtils.startWebView(this@DisplayCenterMsgActivity, 47, -1, it)
                    }
                }else{
                    result?.subId?.let {
                        WebViewIntentUtils.startWebView(this@DisplayCenterMsgActivity, 53, -1, it)
                    }
                }
            }
        })
        mRecyclerView?.setAdapter(adapter)
        setRefresh(true, 400)

    }

    override fun onResume() {
        super.onResume()
    }



    override fun requestDataRefresh() {
        super.requestDataRefresh()
        pageNum = 1
        postData(true)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        pageNum += 1
        postData(false)
    }

    /**
     * Builds the request from the current pageNum, pageSize and objectType, so callers must set
     * pageNum first.
     */
    private fun postData(isRefresh: Boolean) {
        CruiseShopApi.getInstance().getUnDoStorePlanMsg(
            CruiseShopParamsSet.getUnDoStorePlanMsg(
                this,
                pageNum,
                pageSize,
                objectType
            ), object : OnResponseCallback<StorePlanUnDoBean>() {
                override fun onSuccess(bean: StorePlanUnDoBean?) {
                    super.onSuccess(bean)
                    stateView?.showContent()
                    setRefresh(false)
                    // Only a refresh clears the list; the returned page's records are then
                    // assigned as the adapter list.
                    if (isRefresh) {
                        adapter?.clearList()
                    }
                    adapter?.list = bean?.records
                    adapter?.notifyDataSetChanged()
                    // For example, a refresh that returns no records leaves the list empty, so the
                    // empty state replaces the content view.
                    if (ListUtils.isEmpty(adapter?.list)) {
                        stateView?.showEmpty()
                    }
                }

                // An error result or a failed request leaves the list as it was, stops the refresh
                // indicator and shows the empty state only if nothing is listed.
                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    stateView?.showContent()
                    setRefresh(false)
                    adapter?.notifyDataSetChanged()
                    if (ListUtils.isEmpty(adapter?.list)) {
                        stateView?.showEmpty()
                    }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    stateView?.showContent()
                    setRefresh(false)
                    adapter?.notifyDataSetChanged()
                    if (ListUtils.isEmpty(adapter?.list)) {
                        stateView?.showEmpty()
                    }
                }
            })
    }
    override fun onClick(view: View) {

    }


}
