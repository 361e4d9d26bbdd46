/*
 * Shows one tab's paged list of dynamic-form records in a pull-to-refresh RecyclerView and opens a
 * detail screen when a record is tapped. Refresh and load-more both call the presenter's
 * getOrderInfo with a page number, the page size and filter values read from the parent tab
 * fragment. The presenter answers through getRecordData or onError. Before records reach the
 * adapter, each one gets its own copy of the parent's control list, with display values filled
 * from the record's dynamicColumns. When the fragment becomes visible, a stored sort value is
 * compared with the last one seen, and a refresh starts if it changed.
 */
package com.teldatro.lib_crm_work_order.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.adapter.DynamicFormOrderInfoAdapter
import com.teldatro.lib_crm_work_order.databinding.FragmentDynamicFormListBinding
import com.teldatro.lib_crm_work_order.presenter.DynamicFormListPresenter
import com.teldatro.lib_crm_work_order.view.IDynamicFormListView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.crmworkorder.DynamicRecordInfo
import com.teldatro.model.crmworkorder.DynamicRecordListData
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader

class DynamicFormListFragment() : BaseRefreshMvpFragment<IDynamicFormListView, DynamicFormListPresenter>(), IDynamicFormListView {

    private lateinit var binding: FragmentDynamicFormListBinding
    private lateinit var listBinding: PulltorefreshRecycleviewBinding
    /**
     * Record count from the latest response; loadMoreData stops requesting once the adapter holds
     * this many.
     */
    private var total = 0
    /**
     * 1-based page number sent with each request: reset to 1 on refresh, raised by load-more,
     * lowered again when a request fails.
     */
    private var no = 1
    private val limit = 15
    private var orderState = ""
    private lateinit var adapter: DynamicFormOrderInfoAdapter
    private var firstIn = true
    /**
     * Sort value read from EasyDataStore the last time the fragment became visible.
     */
    private var lastSortValue = ""
    private var pageType = 0
    private var appId = 0
    /**
     * Assigned only by the secondary constructor, yet read by onCreateView and by every request.
     */
    private lateinit var parent: DynamicFormListTabFragment

    override fun createPresenter(): DynamicFormListPresenter {
        return  DynamicFormListPresenter()
    }

    constructor(
        orderState: String,
        pageType: Int,
        appId: Int,
        parent: DynamicFormListTabFragment
    ) : this() {
        this.orderState = orderState
        this.pageType = pageType
        this.appId = appId
        this.parent = parent
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is built once and kept in rootView, so a later call returns the same view with
        // the same binding and adapter.
        if (rootView == null){
            binding = FragmentDynamicFormListBinding.inflate(inflater, container, false)
            // The pull-to-refresh list binding is bound to the same root, so the fragment layout
            // must contain that layout's views.
            listBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
            rootView = binding.root
            listBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
            adapter = DynamicFormOrderInfoAdapter(mActivity, object : DynamicFormOrderInfoAdapter.OrderInfoCallback{

                override fun onItemClick(bean: DynamicRecordInfo) {
                    // The detail screen receives the page type, the tapped record as a
                    // Serializable and the application id.
                    val bundle = Bundle()
                    bundle.putInt("type", pageType)
                    bundle.putSerializable(
                        "INTENT_DYNAMIC_FORM_INFO_DATA",
                        bean)
                    bundle.putInt("INTENT_DYNAMIC_FORM_APPLICATION_ID", appId)
                    OvoRouter.build("/lib_crm_work_order/DynamicFormDetailsActivity").with(bundle).navigation()
                }

                override fun onSelectItem(bean: DynamicRecordInfo) {

                }

            }, false, parent.fieldArr, false)
            listBinding.recycleview.layoutManager = LinearLayoutManager(mActivity)
            listBinding.recycleview.adapter = adapter
        }
        return rootView
    }

    override fun initView() {
        // Only the first initView call starts a refresh; later calls leave the list as it is.
        if (firstIn){
            firstIn = false
            setRefresh(true)
        }
    }

    override fun dealClickAction(v: View) {

    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun requestDataRefresh() {
        // A refresh always restarts at page 1, which tells getRecordData to replace the list
        // instead of appending to it.
        no = 1
        presenter?.getOrderInfo( this, orderState, pageType, no, limit, "", parent.orderNo, parent.orderName, parent.startTime, parent.endTime, appId, parent.formId, parent.currentNodeName, parent.searchControlMap )
    }

    override fun loadMoreData() {
        // Example: total 40 and pages of 15 give 15, 30, then 40 items; the next load-more shows
        // the no-more toast without changing the page number.
        if (adapter.mList.size >= total){
            ToastUtil.showToast(activity as Context, getString(R.string.no_more))
            setRefresh(false)
            return
        }
        // The page number is raised before the request; onError lowers it again, so a failed page
        // is asked for again next time.
        no++
        presenter?.getOrderInfo( this, orderState, pageType, no, limit, "", parent.orderNo, parent.orderName, parent.startTime, parent.endTime, appId, parent.formId, parent.currentNodeName, parent.searchControlMap )
    }

    override fun onRetry() {
        // A retry starts a delayed refresh, which goes back to page 1.
        setRefresh(true, REFRESH_DELAY)
    }

    override fun getRecordData(listData: DynamicRecordListData) {
        setRefresh(false)
        closeDialog()
        total = listData.total
        // Fill each record's display values from its dynamic columns, by control type
        if (parent.dynamicControlsList.isNotEmpty() && listData.data.isNotEmpty()){
            for (info in listData.data){
                // Each record gets its own deep copy, so setting showValue on one record leaves
                // the parent's list and the other records unchanged.
                info.dynamicControlsValueList.addAll(ListUtils.deepCopy(parent.dynamicControlsList))
                // Controls whose controlId is missing from the record's dynamicColumns keep the
                // showValue they were copied with.
                for (dynamicControlsInfo in parent.dynamicControlsList){
                    if (info.dynamicColumns.containsKey(dynamicControlsInfo.controlId)){
                        // A supplier column holds an object; only its supplierName is shown, and
                        // only when that key is present.
                        if (dynamicControlsInfo.type == "supplier"){
                            val supplierJsonObject = info.dynamicColumns.getJSONObject(dynamicControlsInfo.controlId)
                            if (supplierJsonObject.containsKey("supplierName")){
                                // Finds the copied entry with the same controlId; break stops at
                                // the first match.
                                for (valueInfo in info.dynamicControlsValueList){
                                    if (valueInfo.controlId == dynamicControlsInfo.controlId){
                                        valueInfo.showValue = supplierJsonObject.getString("supplierName")
                                        break
                                    }
                                }
                            }
                            continue
                        }
                        // An amount column is shown as its raw string, and only when it is not
                        // empty.
                        if (dynamicControlsInfo.type == "amount"){
                            val amountValue = info.dynamicColumns.getString(dynamicControlsInfo.controlId)
                            if (!StringUtils.isEmpty(amountValue)){
                                for (valueInfo in info.dynamicControlsValueList){
                                    if (valueInfo.controlId == dynamicControlsInfo.controlId){
                                        valueInfo.showValue = amountValue
                                        break
                                    }
                                }
                            }
                            continue
                        }
                        // A product column holds an object; only its productName is shown.
                        if (dynamicControlsInfo.type == "product"){
                            val productJsonObject = info.dynamicColumns.getJSONObject(dynamicControlsInfo.controlId)
                            if (productJsonObject.containsKey("productName")){
                                for (valueInfo in info.dynamicControlsValueList){
                                    if (valueInfo.controlId == dynamicControlsInfo.controlId){
                                        valueInfo.showValue = productJsonObject.getString("productName")
                                        break
                                    }
                                }
                            }
                            continue
                        }
                        // A text column is shown as it is, and only when it is not empty.
                        if (dynamicControlsInfo.type == "text"){
                            val textValue = info.dynamicColumns.getString(dynamicControlsInfo.controlId)
                            if (!StringUtils.isEmpty(textValue)){
                                for (valueInfo in info.dynamicControlsValueList){
                                    if (valueInfo.controlId == dynamicControlsInfo.controlId){
                                        valueInfo.showValue = textValue
                                        break
                                    }
                                }
                            }
                            continue
                        }
                        // Only the first selected entry's name is shown: for
                        // [{"name":"A"},{"name":"B"}] the list shows "A".
                        if (dynamicControlsInfo.type == "checkbox"){
                            val checkboxArray = info.dynamicColumns.getJSONArray(dynamicControlsInfo.controlId)
                            if (checkboxArray!!.isNotEmpty()){
                                val checkboxText = (checkboxArray[0] as JSONObject).getString("name")
                                for (valueInfo in info.dynamicControlsValueList){
                                    if (valueInfo.controlId == dynamicControlsInfo.controlId){
                                        valueInfo.showValue = checkboxText
                                        break
                                    }
                                }
                            }
                            continue
                        }
                    }
                }
            }
        }
        // Page 1 replaces the list and switches between the empty and content states; later pages
        // append and redraw the whole list.
        if (no == 1){
            adapter.refreshList(listData.data)
            if (adapter.itemCount == 0){
                mStateView.showEmpty()
            }else{
                mStateView.showContent()
            }
        }else{
            adapter.mList.addAll(listData.data)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onError(msg: String) {
        // Undoes the load-more increment; page 1 stays at 1.
        if (no > 1) no--
        closeDialog()
        setRefresh(false)
        ToastUtil.showToast(mActivity, msg)
    }

    /**
     * Starts a refresh after the given delay; the visibility handler passes 0.
     */
    fun refreshData(delay: Int) {
        setRefresh(true, delay)
    }

    fun refreshData() {
        setRefresh(true)
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        if (isVisibleToUser){
            val currentSortValue =
                EasyDataStore.getData(
                    mActivity,
                    "SP_FORM_LIST_CURRENT_SORT_VALUE_HANDLE_ORDER",
                    ""
                )
            // A changed stored sort value starts an immediate refresh and is remembered, so later
            // visits with the same value do not refresh again.
            if (currentSortValue != lastSortValue){
                refreshData(0)
                lastSortValue = currentSortValue
            }
        }
        // The base class is notified after the sort check.
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
    }
}
