/*
 * Shows a paged list of dynamic form records for one order state and application, with optional
 * batch approval. Pull-to-refresh and load-more pass the page number, page size and the search
 * filters read from the parent tab fragment to the presenter, which answers through getRecordData
 * or onError. getRecordData fills each record's display values from the parent's control list,
 * then either replaces or extends the adapter list. In state "4" with batch approval, the select
 * flags on adapter items drive selectIds and the select-all icon through refreshSelectAll, and the
 * batch button sends selectIds to the presenter, which reports back through approvalResult. The
 * five-argument constructor must be used, because parent is lateinit and is read in onCreateView
 * and in every request.
 */
package com.teldatro.lib_crm_work_order.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSONObject
import com.teldatro.event.CrmFormCloudMessageUpdateEvent
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.adapter.DynamicFormOrderInfoAdapter
import com.teldatro.lib_crm_work_order.databinding.FragmentDynamicFormListBinding
import com.teldatro.lib_crm_work_order.event.DynamicRefreshMessageCountEvent
import com.teldatro.lib_crm_work_order.presenter.DynamicFormHandleListPresenter
import com.teldatro.lib_crm_work_order.view.IDynamicFormHandleListView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.crmworkorder.CrmApprovalInfo
import com.teldatro.model.crmworkorder.DynamicHandleListData
import com.teldatro.model.crmworkorder.DynamicRecordInfo
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader

import org.greenrobot.eventbus.EventBus

/**
 * Acts as both the view for its presenter and the list screen; the presenter calls back into
 * getRecordData, approvalResult and onError.
 */
class DynamicFormHandleListFragment() : BaseRefreshMvpFragment<IDynamicFormHandleListView, DynamicFormHandleListPresenter>(),
    IDynamicFormHandleListView {
    private lateinit var listBinding: PulltorefreshRecycleviewBinding
    private lateinit var adapter: DynamicFormOrderInfoAdapter
    private lateinit var binding: FragmentDynamicFormListBinding
    /**
     * Record count reported by the server in the latest response; loadMoreData compares it with
     * the adapter size to decide whether another page exists.
     */
    private var total = 0
    /**
     * One-based page number: reset to 1 on refresh, raised by load-more and lowered again by
     * onError; getRecordData uses it to choose between replacing and appending.
     */
    private var no = 1
    /**
     * True only while a load-more request is pending, so onError knows whether to undo the page
     * increment.
     */
    private var loadingMore = false
    private val limit = 15
    /**
     * Ensures initView starts the automatic first refresh only once per fragment instance.
     */
    private var firstIn = true
    /**
     * Sort setting seen at the last visibility check, compared with the stored value in
     * onVisibleToUserChanged.
     */
    private var lastSortValue = ""

    private var orderState: String = ""
    /**
     * Rebuilt from scratch by refreshSelectAll; each entry carries an item's flowActionId,
     * approval status 1 and the localized agree comment.
     */
    private var selectIds: MutableList<CrmApprovalInfo> = mutableListOf()
    private var pageType = 0
    private var appId = 0
    private lateinit var parent: DynamicFormListTabFragment
    private var needBatchApprove = false

    /**
     * Stores the list's state, page type, application id, owning tab fragment and batch flag;
     * these must be set before onCreateView reads parent.fieldArr.
     */
    constructor(orderState: String, pageType: Int, appId: Int, parent: DynamicFormListTabFragment,needBatchApprove:Boolean) : this() {
        this.orderState = orderState
        this.pageType = pageType
        this.appId = appId
        this.parent = parent
        this.needBatchApprove = needBatchApprove
    }

    override fun createPresenter(): DynamicFormHandleListPresenter {
        return DynamicFormHandleListPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Builds the view hierarchy only once and returns the cached rootView on later calls, so
        // the adapter, bindings and loaded list survive view recreation.
        if (rootView == null) {
            binding = FragmentDynamicFormListBinding.inflate(inflater, container, false)
            // Binds the pull-to-refresh layout to the same root, giving access to the refresh
            // layout and RecyclerView through listBinding.
            listBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
            rootView = binding.root

            listBinding.smartRefreshLayout.setRefreshHeader(
                MaterialHeader(mActivity).setShowBezierWave(
                    false
                )
            )

            // Selection mode is enabled only for state "4" with batch approval, and the column
            // definitions come from the parent's fieldArr.
            adapter = DynamicFormOrderInfoAdapter(
                mActivity,
                object : DynamicFormOrderInfoAdapter.OrderInfoCallback {
                    // Opens the detail screen with this list's page type, state, application id
                    // and the tapped record.
                    override fun onItemClick(bean: DynamicRecordInfo) {
                        val bundle = Bundle()
                        bundle.putInt("type", pageType)
                        bundle.putString("INTENT_KEY_STRING_TAB_CRM_ORDER_STATUS", orderState)
                        bundle.putInt("INTENT_DYNAMIC_FORM_APPLICATION_ID", appId)
                        bundle.putSerializable("INTENT_DYNAMIC_FORM_INFO_DATA", bean)
                        OvoRouter.build("/lib_crm_work_order/DynamicFormDetailsActivity")
                            .with(bundle).navigation()
                    }

                    // Any checkbox change recomputes the whole selection rather than patching
                    // selectIds.
                    override fun onSelectItem(bean: DynamicRecordInfo) {
                        refreshSelectAll()
                    }

                },
                (orderState == "4") && needBatchApprove,
                parent.fieldArr,
                needBatchApprove
            )

            listBinding.recycleview.layoutManager = LinearLayoutManager(mActivity)
            listBinding.recycleview.adapter = adapter
        }

        return rootView
    }

    /**
     * The icon shows selected only when the list is non-empty and no approvable item is
     * unselected; unselected items whose canApprove is not true are ignored. Example: three items,
     * two approvable and both selected, one not approvable: selectCount is 2, the icon is selected
     * and the count text shows 2.
     */
    private fun refreshSelectAll() {
        selectIds.clear()
        var isUnselected = false
        var selectCount = 0
        adapter.mList.forEach {
            if (it.select) {
                val info = CrmApprovalInfo()
                // A missing flowActionId is sent as 0.
                info.id = it.flowActionId ?: 0
                info.approvalStatus = 1
                info.comment = getString(R.string.agree)
                selectIds.add(info)
                selectCount++
            } else {
                if (it.canApprove == true){
                    isUnselected = true
                }
            }
        }
        if (isUnselected) {
            binding.ivSelectAll.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.ico_notselected
                )
            )
        } else {
            // An empty list keeps the unselected icon even though no approvable item is
            // unselected.
            if (adapter.mList.size > 0) {
                binding.ivSelectAll.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.icon_selected
                    )
                )
            } else {
                binding.ivSelectAll.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.ico_notselected
                    )
                )
            }
        }
        // The count label is blank when nothing is selected.
        if (selectCount > 0){
            binding.tvSelectCount.text = getString(R.string.crm_has_select_num, selectCount)
        } else {
            binding.tvSelectCount.text = ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The batch bar and its listeners exist only for state "4" with batch approval; in every
        // other list these controls are never wired.
        if ((orderState == "4") && needBatchApprove){
            binding.llBatchCheck.visibility = View.VISIBLE
            binding.tvBatchCheck.setOnClickListener {
                // With an empty selection only a toast appears and no request is sent.
                if (!ListUtils.isEmpty(selectIds)){
                    startDialog(getString(R.string.waitinging))
                    presenter?.batchApprove(this, selectIds)
                } else {
                    ToastUtil.showToast(mActivity, getString(R.string.task_create_period_select_one))
                }
            }
            binding.ivSelectAll.setOnClickListener {
                // The icon image itself is the toggle state: an unselected icon means select all,
                // any other means clear all.
                if (binding.ivSelectAll.drawable.constantState == ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.ico_notselected)?.constantState) {
                    // Only approvable items are switched; others keep their flag.
                    adapter.mList.forEach {
                        if (it.canApprove == true){
                            it.select = true
                        }
                    }
                    binding.ivSelectAll.setImageDrawable(
                        ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.icon_selected
                        )
                    )
                    // refreshSelectAll then rebuilds selectIds and may reset the icon from the
                    // real flags, for example when no item is approvable.
                    refreshSelectAll()
                } else {
                    adapter.mList.forEach {
                        if (it.canApprove == true){
                            it.select = false
                        }
                    }
                    binding.ivSelectAll.setImageDrawable(
                        ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.ico_notselected
                        )
                    )
                    refreshSelectAll()
                }
                // Redraws every row so the checkboxes match the changed flags.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The first call starts a refresh; later calls do nothing.
     */
    override fun initView() {
        if (firstIn) {
            firstIn = false
            setRefresh(true)
        }
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View?) {

    }

    /**
     * Always restarts from page 1, and the filters are read from parent at call time so new search
     * criteria take effect.
     */
    override fun requestDataRefresh() {
        no = 1
        loadingMore = false
        presenter?.getHandleOrderList(
            this,
            orderState,
            no,
            limit,
            parent.orderName,
            parent.orderNo,
            parent.proposerName,
            parent.startTime,
            parent.endTime,
            appId,
            parent.formId,
            parent.currentNodeName,
            parent.searchControlMap

        )
    }

    override fun loadMoreData() {
        // Stops paging once the list holds total items. Example: total 31 with limit 15 gives
        // pages of 15, 15 and 1; after page 3 the size is 31 and the next pull only shows the
        // no-more toast.
        if (adapter.mList.size >= total) {
            ToastUtil.showToast(activity as Context, getString(R.string.no_more))
            setRefresh(false)
            return
        } else {
            // The page is raised before the request; onError lowers it again if the request fails.
            no++
            loadingMore = true
            presenter?.getHandleOrderList(
                this,
                orderState,
                no,
                limit,
                parent.orderName,
                parent.orderNo,
                parent.proposerName,
                parent.startTime,
                parent.endTime,
                appId,
                parent.formId,
                parent.currentNodeName,
                parent.searchControlMap)
        }
    }

    /**
     * Retries by starting a refresh after REFRESH_DELAY.
     */
    override fun onRetry() {
        setRefresh(true, REFRESH_DELAY)
    }

    /**
     * Handles a page of results from either a refresh or a load-more, both of which end the
     * refresh animation and any progress dialog.
     */
    override fun getRecordData(listData: DynamicHandleListData) {
        setRefresh(false)
        closeDialog()

        loadingMore = false
        // total is overwritten by each response, so paging follows the latest server count.
        total = listData.orderListCount

        // Skips value mapping when the parent defines no controls or the page is empty.
        if (parent.dynamicControlsList.isNotEmpty() && listData.orderList.isNotEmpty()){
            listData.orderList.forEach { orderInfo->
                orderInfo.dynamicControlsValueList.addAll(ListUtils.deepCopy(parent.dynamicControlsList))
                parent.dynamicControlsList.forEach { control->
                    if (orderInfo.dynamicColumns.containsKey(control.controlId)){
                        // Text and amount use the raw string, product and supplier use the name
                        // field of their object, checkbox uses the name of the first entry; other
                        // types are left as copied.
                        when(control.type){
                            "text",
                            "amount"->{
                                val text = orderInfo.dynamicColumns.getString(control.controlId)
                                // An empty text leaves showValue unchanged.
                                if (!StringUtils.isEmpty(text)){
                                    for (valueInfo in orderInfo.dynamicControlsValueList) {
                                        if (valueInfo.controlId == control.controlId){
                                            valueInfo.showValue = text
                                            break
                                        }
                                    }
                                }
                            }
                            "product"->{
                                val productObject = orderInfo.dynamicColumns.getJSONObject(control.controlId)
                                if (productObject.containsKey("productName")){
                                    val productName = productObject.getString("productName")
                                    for (valueInfo in orderInfo.dynamicControlsValueList) {
                                        if (valueInfo.controlId == control.controlId){
                                            valueInfo.showValue = productName
                                            break
                                        }
                                    }
                                }
                            }
                            "supplier"->{
                                val supplierObject = orderInfo.dynamicColumns.getJSONObject(control.controlId)
                                if (supplierObject.containsKey("supplierName")){
                                    val supplierName = supplierObject.getString("supplierName")
                                    for (valueInfo in orderInfo.dynamicControlsValueList) {
                                        if (valueInfo.controlId == control.controlId){
                                            valueInfo.showValue = supplierName
                                            break
                                        }
                                    }
                                }
                            }
                            "checkbox"->{
                                val checkBoxArray = orderInfo.dynamicColumns.getJSONArray(control.controlId)!!
                                if (checkBoxArray.isNotEmpty()){
                                    // Only the first checked option is shown in the list.
                                    val checkBoxObject = checkBoxArray[0] as JSONObject
                                    val checkBoxName = checkBoxObject.getString("name")
                                    for (valueInfo in orderInfo.dynamicControlsValueList) {
                                        if (valueInfo.controlId == control.controlId){
                                            valueInfo.showValue = checkBoxName
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Page 1 replaces the list and switches between the empty and content states; later pages
        // are appended without changing that state.
        if (no == 1) {
            adapter.refreshList(listData.orderList)
            if (adapter.itemCount == 0) {
                mStateView.showEmpty()
            } else {
                mStateView.showContent()
            }
        } else {
            adapter.mList.addAll(listData.orderList)
            adapter.notifyDataSetChanged()
        }
        // For state "4" the total is posted to both count events, and the selection is recomputed
        // because the item list changed.
        if (orderState == "4") {
            EventBus.getDefault().post(DynamicRefreshMessageCountEvent(total))
            EventBus.getDefault().post(CrmFormCloudMessageUpdateEvent(appId, total))
            refreshSelectAll()
        }
    }

    /**
     * On success the selection UI is cleared and autoRefresh reloads page 1, whose getRecordData
     * rebuilds the selection; on failure the server message is shown, or a generic one when it is
     * empty.
     */
    override fun approvalResult(isSuccess: Boolean, msg: String?) {
        closeDialog()
        if (isSuccess){
            ToastUtil.showToast(mActivity, getString(R.string.crm_approve_success))
            binding.tvSelectCount.text = ""
            binding.ivSelectAll.setImageDrawable(ContextCompat.getDrawable(
                mActivity,
                R.drawable.ico_notselected))
            listBinding.smartRefreshLayout.autoRefresh()
        } else {
            if (StringUtils.isEmpty(msg)){
                ToastUtil.showToast(mActivity, getString(R.string.operate_fail))
            } else {
                ToastUtil.showToast(mActivity, msg)
            }
        }
    }

    /**
     * A failed load-more rolls the page back. Example: page 3 fails, so no returns to 2 and the
     * next pull requests page 3 again.
     */
    override fun onError(msg: String) {
        closeDialog()
        if (loadingMore) {
            no--
            loadingMore = false
        }
        setRefresh(false)
        ToastUtil.showToast(mActivity, msg)
    }

    /**
     * Starts a refresh after the given delay; refreshData(0) is used when the sort setting
     * changes.
     */
    fun refreshData(delay: Int) {
        setRefresh(true, delay)
    }

    fun refreshData() {
        setRefresh(true)
    }

    /**
     * On becoming visible, reloads at once when the stored sort value differs from lastSortValue,
     * then records it so the same value does not trigger another reload.
     */
    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        if (isVisibleToUser){
            // Reload when the stored sort order has changed since the last load
            val sortValue = EasyDataStore.getData(mActivity, "SP_FORM_LIST_CURRENT_SORT_VALUE_HANDLE_ORDER", "")
            if (sortValue != lastSortValue){
                refreshData(0)
                lastSortValue = sortValue
            }
        }
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
    }

}
