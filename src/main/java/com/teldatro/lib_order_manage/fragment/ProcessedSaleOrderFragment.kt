/*
 * Shows a paged list of sale orders in processed states, filtered by a row of five checkbox
 * layouts, and opens a detail or deliver screen when an item or its button is tapped. Tapping a
 * filter layout rewrites the shared fields orderStatus, orderType and needOrderType, highlights
 * its checkbox and starts a refresh. requestDataRefresh and loadMoreData send the current filter
 * and pageNumber to OrderListPresenter, which answers through getOrderListSuccess or
 * getOrderListError. Page 1 replaces the adapter's list, and later pages are handed to setList.
 * initView must run before any filter click, onResume or result, since these use the views and
 * adapter it sets up.
 */
package com.teldatro.lib_order_manage.fragment

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_order_manage.R
import com.teldatro.lib_order_manage.activity.SaleOrderDeliverActivity
import com.teldatro.lib_order_manage.activity.SaleOrderDetailActivity
import com.teldatro.lib_order_manage.adapter.OrderListAdapter
import com.teldatro.lib_order_manage.constant.OrderManageConstants
import com.teldatro.lib_order_manage.presenter.OrderListPresenter
import com.teldatro.lib_order_manage.view.SaleOrderListView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.saleordermanage.OrderBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil

class ProcessedSaleOrderFragment: BaseRefreshMvpFragment<SaleOrderListView,OrderListPresenter>(),SaleOrderListView {

    companion object{
        fun getInstance(): ProcessedSaleOrderFragment{
            return ProcessedSaleOrderFragment()
        }
    }
    private var adapter : OrderListAdapter ? = null
    private var handoverAllCheckbox : CheckBox ? = null
    private var handoverAllLayout : RelativeLayout ? = null
    private var handoverCancelCheckbox : CheckBox ? = null
    private var handoverCancelLayout : RelativeLayout ? = null
    private var handoverFinishCheckbox : CheckBox ? = null
    private var handoverFinishLayout : RelativeLayout ? = null
    private var handoverGetCheckbox : CheckBox ? = null
    private var handoverGetLayout : RelativeLayout ? = null
    private var handoverReceiverCheckbox : CheckBox ? = null
    private var handoverReceiverLayout : RelativeLayout ? = null
    /**
     * False until the first onResume, which starts a delayed refresh with the indicator; every
     * later onResume reloads page 1 through requestDataRefresh instead.
     */
    private var hasLoad : Boolean = false

    // 是否需要订单类型
    private var needOrderType : Boolean = false

    // 订单类型
    private var orderType : Int = 0

    private var processedRecyclerview : RecyclerView ? = null
    /**
     * Page numbers start at 1. A refresh resets this, a load-more raises it before the request,
     * and a failed load-more lowers it again.
     */
    private var pageNumber: Int = 1

    private var pageSize : Int = 20

    // 订单状态
    private var orderStatus : String = "3,4,5,7"
    /**
     * The add order in initView fixes each index used by updateCheckGroup: 0 all, 1 receiver, 2
     * get, 3 finish, 4 cancel.
     */
    private var classifyButtons : MutableList<CheckBox> ? = ArrayList()

    /**
     * Handed to the adapter's constructor once in initView and never changed here.
     */
    private var processType : Int = 1
    override fun createPresenter(): OrderListPresenter {
        return OrderListPresenter()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_processed_sale_order
    }

    override fun initView() {
        processedRecyclerview = rootView.findViewById(R.id.rv_processed_order);

        // activity!! throws if the fragment is not attached when initView runs.
        adapter = OrderListAdapter(activity!!, object : OrderListAdapter.OnOrderItemClickListener{
            override fun onWholeItemClick(bean: OrderBean) {
                var bundle : Bundle = Bundle();
                bundle.putString(OrderManageConstants.ORDERID,bean.id.toString());
                IntentUtils.readyGo(mActivity,SaleOrderDetailActivity::class.java,bundle);
            }

            override fun onOperationButton(bean: OrderBean) {
                var bundle = Bundle();
                // The deliver screen gets the order's id, orderer name and phone, order number and
                // address, each as a string extra.
                bundle.putString(OrderManageConstants.DeliverParameter.ORDER_ID,bean.id.toString());
                bundle.putString(OrderManageConstants.DeliverParameter.NAME,bean.ordererName);
                bundle.putString(OrderManageConstants.DeliverParameter.PHONE,bean.ordererPhone);
                bundle.putString(OrderManageConstants.DeliverParameter.ORDER_SN,bean.orderSn);
                bundle.putString(OrderManageConstants.DeliverParameter.ADDRESS,bean.userAddress);
                IntentUtils.readyGo(mActivity,SaleOrderDeliverActivity::class.java,bundle);
            }

        },processType);
        processedRecyclerview?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        processedRecyclerview?.setHasFixedSize(true);
        processedRecyclerview?.isNestedScrollingEnabled = false;
        processedRecyclerview?.adapter = adapter;

        handoverAllCheckbox = rootView.findViewById(R.id.handover_all_checkbox)
        handoverReceiverCheckbox = rootView.findViewById(R.id.handover_receiver_checkbox)
        handoverGetCheckbox = rootView.findViewById(R.id.handover_get_checkbox)
        handoverFinishCheckbox = rootView.findViewById(R.id.handover_finish_checkbox)
        handoverCancelCheckbox = rootView.findViewById(R.id.handover_cancel_checkbox)
        // Each !! throws if the layout lacks that checkbox id.
        classifyButtons?.add(handoverAllCheckbox!!)
        classifyButtons?.add(handoverReceiverCheckbox!!)
        classifyButtons?.add(handoverGetCheckbox!!)
        classifyButtons?.add(handoverFinishCheckbox!!)
        classifyButtons?.add(handoverCancelCheckbox!!)
        handoverAllLayout = rootView.findViewById(R.id.handover_all_layout)
        handoverReceiverLayout = rootView.findViewById(R.id.handover_receiver_layout)
        handoverGetLayout = rootView.findViewById(R.id.handover_get_layout)
        handoverFinishLayout = rootView.findViewById(R.id.handover_finish_layout)
        handoverCancelLayout = rootView.findViewById(R.id.handover_cancel_layout)
        // Every filter handler returns at once while a refresh is running, so the filter fields
        // cannot change while a request that used the old filter is still pending.
        handoverAllLayout?.setOnClickListener { v: View ->
            if (mSmartRefreshLayout.isRefreshing) {
                return@setOnClickListener
            }
            // Same status list as the field's initial value, so this filter matches what the first
            // load asks for.
            updateCheckGroup(0)
            orderStatus = "3,4,5,7"
            orderType = 0
            needOrderType = false
            setRefresh(true, REFRESH_DELAY)
            enableRefresh(true, false);
        }
        handoverReceiverLayout?.setOnClickListener { v: View ->
            if (mSmartRefreshLayout.isRefreshing) {
                return@setOnClickListener
            }
            // Receiver and get both send status "3" and differ only in orderType, 0 versus 1; they
            // are the only filters that set needOrderType to true.
            updateCheckGroup(1)
            orderStatus = "3"
            orderType = 0
            needOrderType = true
            setRefresh(true, REFRESH_DELAY)
            enableRefresh(true, false);
        }
        handoverGetLayout?.setOnClickListener { v: View ->
            if (mSmartRefreshLayout.isRefreshing) {
                return@setOnClickListener
            }
            updateCheckGroup(2)
            orderStatus = "3"
            orderType = 1
            needOrderType = true
            setRefresh(true, REFRESH_DELAY)
            enableRefresh(true, false);
        }
        handoverFinishLayout?.setOnClickListener { v: View ->
            if (mSmartRefreshLayout.isRefreshing) {
                return@setOnClickListener
            }
            updateCheckGroup(3)
            orderStatus = "4"
            orderType = 0
            needOrderType = false
            setRefresh(true, REFRESH_DELAY)
            enableRefresh(true, false);
        }
        handoverCancelLayout?.setOnClickListener { v: View ->
            if (mSmartRefreshLayout.isRefreshing) {
                return@setOnClickListener
            }
            updateCheckGroup(4)
            orderStatus = "5"
            orderType = 0
            needOrderType = false
            setRefresh(true, REFRESH_DELAY)
            enableRefresh(true, false);
        }

        // Highlights "all" at start so the checked box agrees with the default filter fields.
        updateCheckGroup(0)
    }

    override fun onResume() {
        super.onResume()
        if (hasLoad) {
            requestDataRefresh()
        } else {
            setRefresh(true, REFRESH_DELAY)
            enableRefresh(true, false)
            hasLoad = true
        }
    }

    private fun updateCheckGroup(position : Int){
        // For position 2, only the third checkbox ends up checked and drawn in fake bold; a
        // position outside 0..4 clears all five.
        for (i in 0 until classifyButtons!!.size){
            classifyButtons!![i].isChecked = i == position
            classifyButtons!![i].paint.isFakeBoldText = i == position
        }
    }

    override fun requestDataRefresh() {
        // Any refresh, from a filter tap, a resume or a retry, restarts at page 1 with the current
        // filter.
        pageNumber = 1
        presenter.getSaleOrderList(this,pageNumber,pageSize,orderStatus,orderType,needOrderType);
    }

    override fun loadMoreData() {
        // Raised before the call; getOrderListError takes it back so the next load-more asks for
        // the same page again.
        pageNumber ++
        presenter.getSaleOrderList(this,pageNumber,pageSize,orderStatus,orderType,needOrderType)
    }

    override fun dealClickAction(v: View?) {

    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
       return false
    }

    override fun getOrderListSuccess(orderList: MutableList<OrderBean>) {
        // Ends the refresh indicator whether or not data came back.
        setRefresh(false)
        // The toast also shows when a later page comes back empty, not only page 1.
        if(ListUtils.isEmpty(orderList)){
            ToastUtil.showToast(mActivity,R.string.no_data_yet)
        }
        if (pageNumber == 1){
            adapter?.refreshList(orderList);
            adapter?.notifyDataSetChanged();
            // Every refresh start in this class passes false as the second flag; it is set to true
            // only once page 1 has arrived.
            enableRefresh(true, true)
            // The empty view follows the adapter's item count after the replacement, so an empty
            // first page shows the empty state and any item shows content.
            if (adapter != null && adapter!!.itemCount == 0) {
                mStateView.showEmpty()
            } else {
                mStateView.showContent()
            }
        }else{
            adapter?.setList(orderList);
            adapter?.notifyDataSetChanged();
        }
    }

    override fun getOrderListError(msg: String) {
        setRefresh(false)
        // Page 1 is never lowered, so pageNumber stays at 1 or more.
        if (pageNumber > 1) {
            pageNumber --
        }
        ToastUtil.showToast(requireActivity(),msg)
    }

    override fun createShippingOrderSuccess(id: String) {

    }

    override fun createShippingOrderError(msg: String) {

    }

    override fun updateOrderStatusSuccess(showToast: Boolean) {

    }

    override fun updateOrderStatusError(msg: String) {

    }

    /**
     * Repeats the first-load sequence, so a retry reloads page 1 with whatever filter is selected.
     */
    override fun onRetry() {
        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, false)
    }
}
