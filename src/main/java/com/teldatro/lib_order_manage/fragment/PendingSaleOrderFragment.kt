/*
 * Shows a paged list of sale orders for one fixed status and type filter, and lets the user open
 * an order, confirm an action on it, or start delivery. The presenter loads pages and reports back
 * through the SaleOrderListView callbacks below. pageNumber is shared between the request methods
 * and those callbacks, and it decides whether a result replaces the list or goes through setList.
 * Confirming a shipping order is a chain: createShippingOrder succeeds, then updateOrderStatus
 * runs with instant set to true, and the success callback shows the custom toast after a refresh.
 */
package com.teldatro.lib_order_manage.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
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
import com.teldatro.lib_order_manage.widget.CustomToast
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.saleordermanage.OrderBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil

/**
 * 描述:待处理订单Fragment
 */
class PendingSaleOrderFragment : BaseRefreshMvpFragment<SaleOrderListView, OrderListPresenter>(),
    SaleOrderListView {
    private var pendingRecyclerview: RecyclerView? = null
    private var adapter: OrderListAdapter? = null
    private var manageTip: RelativeLayout? = null
    private var ivManageTip: ImageView? = null
    /**
     * Paging starts at 1; loadMoreData increments it, and a failed load rolls it back.
     */
    private var pageNumber = 1
    private var pageSize = 20
    private var orderStatus = "2"
    private var orderType = 0
    private val customToast by lazy { CustomToast() }
    /**
     * Holds the most recently shown bottom dialog; each button tap that opens a dialog replaces
     * it.
     */
    private var handlerDialog: BottomPickUpFragment? = null
    /**
     * Lets the first onResume start the delayed refresh instead of requesting data directly.
     */
    private var hasLoad = false

    private var processType : Int = 0

    override fun createPresenter(): OrderListPresenter {
        return OrderListPresenter()
    }

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_pending_sale_order
    }

    override fun dealClickAction(v: View?) {

    }

    override fun initView() {
        pendingRecyclerview = rootView.findViewById(R.id.rv_pending_order)
        manageTip = rootView.findViewById(R.id.ll_manage_tip)
        ivManageTip = rootView.findViewById(R.id.iv_close_tip)
        // Closing the tip only hides it for this view; nothing here stores that choice.
        ivManageTip?.setOnClickListener {
            manageTip?.visibility = View.GONE
        }
        // activity!! throws if the fragment is not attached when initView runs.
        adapter = OrderListAdapter(activity!!, object : OrderListAdapter.OnOrderItemClickListener {
            override fun onWholeItemClick(bean: OrderBean) {
                val bundle = Bundle()
                bundle.putString(OrderManageConstants.ORDERID, bean.id.toString())
                IntentUtils.readyGo(mActivity, SaleOrderDetailActivity::class.java, bundle)
            }

            override fun onOperationButton(bean: OrderBean) {
                // Types 1 and 3 each open a BottomPickUpFragment with a different title and
                // confirm action; any other type goes straight to SaleOrderDeliverActivity.
                when (bean.orderType) {
                    1 -> {
                        //点击接单
                        val bundle = Bundle()
                        // The id goes in as a String, so the dialog's onConfirm(id) hands the
                        // presenter a String order id.
                        bundle.putSerializable(OrderManageConstants.ORDER_BEAD_ID, bean.id.toString())
                        handlerDialog = BottomPickUpFragment(object : BottomPickUpFragment.OnConfirmClickListener {
                            override fun onConfirm(id: String) {
                                // Passing false as the last argument means
                                // updateOrderStatusSuccess only refreshes and shows no custom
                                // toast.
                                presenter.updateOrderStatus(this@PendingSaleOrderFragment, "5", id, false)
                            }
                        })
                        handlerDialog?.arguments = bundle
                        handlerDialog?.setTitleContent(getString(R.string.take_tip_title))
                        handlerDialog?.setConfirmContent(getString(R.string.confirm_take))
                        handlerDialog?.show(activity!!.supportFragmentManager, OrderManageConstants.FragmentTag.BOTTOM_PICKUP_FRAGMENT)
                    }
                    3 -> {
                        //创建配送单
                        val bundle = Bundle()
                        bundle.putSerializable(OrderManageConstants.ORDER_BEAD_ID, bean.id.toString())
                        handlerDialog = BottomPickUpFragment(object : BottomPickUpFragment.OnConfirmClickListener {
                            override fun onConfirm(id: String) {
                                // On success this leads to createShippingOrderSuccess, which runs
                                // the status update with instant set to true.
                                presenter.createShippingOrder(this@PendingSaleOrderFragment, id)
                            }

                        })
                        handlerDialog?.arguments = bundle
                        // If expectedDeliveryTime is null, the title ends with the label and a
                        // trailing space.
                        handlerDialog?.setTitleContent(getString(R.string.instance_expect_time) + " " + (bean.expectedDeliveryTime?.let { TimeUtil.formatArriveDate(mActivity, it) } ?: ""))
                        handlerDialog?.setConfirmContent(getString(R.string.instance_take))
                        handlerDialog?.show(activity!!.supportFragmentManager, OrderManageConstants.FragmentTag.BOTTOM_PICKUP_FRAGMENT)
                    }
                    else -> {
                        // The deliver screen gets the orderer's details from this bean directly,
                        // with no extra request.
                        val bundle = Bundle().apply {
                            putString(OrderManageConstants.DeliverParameter.ORDER_ID, bean.id.toString())
                            putString(OrderManageConstants.DeliverParameter.NAME, bean.ordererName)
                            putString(OrderManageConstants.DeliverParameter.PHONE, bean.ordererPhone)
                            putString(OrderManageConstants.DeliverParameter.ORDER_SN, bean.orderSn)
                            putString(OrderManageConstants.DeliverParameter.ADDRESS, bean.userAddress)
                        }
                        IntentUtils.readyGo(mActivity, SaleOrderDeliverActivity::class.java, bundle)
                    }

                }

            }
        }, processType)
        pendingRecyclerview?.apply {
            layoutManager = LinearLayoutManager(this@PendingSaleOrderFragment.context, LinearLayoutManager.VERTICAL, false)
            // The list is sized by its own content and does not scroll on its own, because nested
            // scrolling is turned off.
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = this@PendingSaleOrderFragment.adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Later resumes, such as coming back from the detail or deliver screen, reload page 1
        // directly.
        if (hasLoad) {
            requestDataRefresh()
        } else {
            // The first resume shows the refresh state after REFRESH_DELAY and turns refresh on
            // with load-more off; load-more is turned on only after page 1 arrives.
            setRefresh(true, REFRESH_DELAY)
            enableRefresh(true, false)
            hasLoad = true
        }
    }

    override fun fetchData() {

    }

    override fun requestDataRefresh() {
        // A refresh always restarts from page 1, so getOrderListSuccess will replace the list.
        pageNumber = 1
        presenter.getSaleOrderList(this, pageNumber, pageSize, orderStatus, orderType, false)
    }

    override fun loadMoreData() {
        // Example: with pages 1 and 2 loaded, this requests page 3; if that fails,
        // getOrderListError sets it back to 2.
        pageNumber++
        presenter.getSaleOrderList(this, pageNumber, pageSize, orderStatus, orderType, false)
    }

    override fun forceFetchData(): Boolean = false

    override fun getOrderListSuccess(orderList: MutableList<OrderBean>) {
        setRefresh(false)
        // The no-data toast also shows when a later page comes back empty, not only the first.
        if (ListUtils.isEmpty(orderList)) {
            ToastUtil.showToast(mActivity, R.string.no_data_yet)
        }
        // Page 1 resets the adapter and enables load-more; later pages go through setList instead.
        if (pageNumber == 1) {
            adapter!!.refreshList(orderList)
            adapter!!.notifyDataSetChanged()
            enableRefresh(true, true)
            // The empty layout is chosen by the adapter's count after the refresh, not by the raw
            // list.
            if (adapter!!.itemCount == 0) {
                mStateView.setEmptyResource(R.layout.order_empty)
                mStateView.showEmpty()
            } else {
                mStateView.showContent()
            }
        } else {
            adapter!!.setList(orderList)
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun getOrderListError(msg: String) {
        setRefresh(false)
        // Rolling back keeps the next loadMoreData on the page that failed; page 1 is never
        // lowered.
        if (pageNumber > 1) {
            pageNumber--
        }
        ToastUtil.showToast(requireActivity(), msg)
    }

    override fun updateOrderStatusSuccess(instant: Boolean) {
        // A status change reloads the list through the same delayed refresh used on the first
        // resume.
        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, false)
        // Only the shipping-order path passes true, so accepting through type 1 shows no custom
        // toast.
        if (instant) {
            customToast.showMessage(mActivity, getString(R.string.receiving_orders_success), R.drawable.success, getString(R.string.wait_rider),true)
        }
    }

    override fun updateOrderStatusError(msg: String) {
        ToastUtil.showToast(requireActivity(), msg)
    }

    /**
     * Retry repeats the first-load sequence rather than calling requestDataRefresh.
     */
    override fun onRetry() {
        setRefresh(true, REFRESH_DELAY)
        enableRefresh(true, false)
    }

    override fun createShippingOrderSuccess(id: String) {
        // Second step of the shipping chain: the new order's id is moved to status "5", with
        // instant set to true.
        presenter.updateOrderStatus(this, "5", id, true)
    }

    override fun createShippingOrderError(msg: String) {
        ToastUtil.showToast(requireActivity(), msg)
    }

    companion object {
        /**
         * Each call returns a new instance with default filters; no arguments are set.
         */
        fun getInstance(): PendingSaleOrderFragment {
            return PendingSaleOrderFragment()
        }
    }

}
