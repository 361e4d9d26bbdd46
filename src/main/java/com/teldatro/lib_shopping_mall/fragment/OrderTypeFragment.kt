/*
 * Shows one paged list of orders for the type given at construction, driven by OrderListPresenter
 * through the IOrderListView callbacks. requestDataRefresh resets to page 1 and loadMoreData
 * advances pageNumber, and both ask the presenter for pageSize orders of itemType. getOrderList
 * then replaces or extends the adapter's data depending on whether pageNumber is 1. Row actions
 * open the detail screen, or after a confirmation dialog ask the presenter to confirm receipt or
 * delete, and each success starts a refresh from page 1.
 */
package com.teldatro.lib_shopping_mall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_shopping_mall.R
import com.teldatro.lib_shopping_mall.activity.OrderDetailActivity
import com.teldatro.lib_shopping_mall.adapter.OrderListAdapter
import com.teldatro.lib_shopping_mall.beans.OrderBean
import com.teldatro.lib_shopping_mall.databinding.FragmentOrderTypeBinding
import com.teldatro.lib_shopping_mall.iview.IOrderListView
import com.teldatro.lib_shopping_mall.presenter.OrderListPresenter
import com.teldatro.lib_shopping_mall.widget.OrderOpConfirmDialog
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader

/**
 * itemType is passed unchanged with every getOrderList request.
 */
class OrderTypeFragment(var itemType: Int) : BaseRefreshMvpFragment<IOrderListView, OrderListPresenter>(), IOrderListView {

    private val pageSize = 10
    /**
     * One-based; 1 marks a fresh list in getOrderList, and any higher value marks an appended
     * page.
     */
    private var pageNumber = 1

    private lateinit var adapter: OrderListAdapter
    private lateinit var mBinding: FragmentOrderTypeBinding

    override fun createPresenter(): OrderListPresenter {
        return OrderListPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // rootView is cached, so the binding is inflated only on the first call and later calls
        // return that same view and mBinding.
        if (rootView == null) {
            mBinding = FragmentOrderTypeBinding.inflate(inflater, container, false);
            rootView = mBinding.root;
        }
        return rootView;
    }

    override fun initView() {
        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false));
        adapter = OrderListAdapter(mActivity, object : OrderListAdapter.CallBack {
            override fun onOrderDetail(bean: OrderBean) {
                val bundle = Bundle()
                bundle.putInt("ORDER_ID", bean.id)
                IntentUtils.readyGo(mActivity, OrderDetailActivity::class.java, bundle)
            }

            override fun confirmDeal(bean: OrderBean) {
                // The presenter is called only if the user confirms, and the outcome comes back
                // through confirmOrder.
                OrderOpConfirmDialog(mActivity, getString(R.string.confirm_receiver_order), object : OrderOpConfirmDialog.OnConfirmCallback {
                    override fun onConfirm() {
                        presenter.confirmOrder(this@OrderTypeFragment, bean.id)
                    }
                }).show()
            }

            override fun deleteDeal(bean: OrderBean) {
                OrderOpConfirmDialog(mActivity, getString(R.string.confirm_delete_order), object : OrderOpConfirmDialog.OnConfirmCallback {
                    override fun onConfirm() {
                        // The single id is wrapped in an array for deleteOrderByUser, and the
                        // outcome comes back through deleteOrder.
                        presenter.deleteOrderByUser(this@OrderTypeFragment, arrayOf(bean.id))
                    }
                }).show()
            }

        })
        mBinding.rvOrderList.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        mBinding.rvOrderList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from OrderDetailActivity.
        initRefresh()
    }

    override fun provideLayoutResourceID(): Int {
        // No layout id is given because onCreateView builds the view through
        // FragmentOrderTypeBinding.
        return -1
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }


    override fun dealClickAction(v: View?) {

    }


    override fun onRetry() {
    }

    override fun requestDataRefresh() {
        // Reset before the request so that getOrderList treats the response as a new first page.
        pageNumber = 1;
        presenter.getOrderList(this, pageNumber, pageSize, itemType)
    }

    override fun loadMoreData() {
        // Advanced before the request, so with pageSize 10 the second call after a refresh asks
        // for page 3, orders 21 to 30.
        pageNumber++
        presenter.getOrderList(this, pageNumber, pageSize, itemType)
    }

    /**
     * Applies the presenter's result for the current pageNumber, and a null list is handed to the
     * adapter as is.
     */
    override fun getOrderList(list: List<OrderBean>?) {
        setRefresh(false)
        if (pageNumber == 1) {
            adapter?.refreshList(list)
            adapter?.notifyDataSetChanged()
            // The check reads the adapter after refreshList, so an empty or null first page shows
            // the empty state and passes false as the second enableRefresh argument.
            if (adapter.itemCount == 0) {
                mStateView.showEmpty()
                enableRefresh(true, false)
            } else {
                mStateView.showContent()
                enableRefresh(true, true)
            }
        } else {
            // Pages after the first go through setList rather than refreshList, and the second
            // enableRefresh argument stays true even for an empty page.
            adapter?.setList(list)
            adapter?.notifyDataSetChanged()
            enableRefresh(true, true)
        }
    }

    override fun deleteOrder(isSuccess: Boolean) {
        if (isSuccess) {
            // A successful delete reloads from page 1 and discards the current paging position.
            requestDataRefresh()
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.remove_order_success))
        } else {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.remove_order_fail))
        }
    }

    override fun confirmOrder(isSuccess: Boolean) {
        if (isSuccess) {
            // A confirmed receipt also reloads from page 1 before the toast is shown.
            requestDataRefresh()
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.confirm_order_success))
        } else {
            ToastUtil.showToast(mActivity, mActivity.getString(R.string.confirm_order_fail))
        }
    }


}
