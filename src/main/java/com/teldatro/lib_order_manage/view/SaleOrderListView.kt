/*
 * Declares the callbacks a sale order list screen gets for its orders, status updates and a new
 * shipping order's ID, each with an error callback.
 */
package com.teldatro.lib_order_manage.view

import com.teldatro.model.saleordermanage.OrderBean
import com.teldatro.ui.base.mvp.view.MvpView

interface SaleOrderListView : MvpView {
    fun getOrderListSuccess(orderList : MutableList<OrderBean>)
    fun getOrderListError(errorMsg : String)
    fun updateOrderStatusSuccess(isClose:Boolean)
    fun updateOrderStatusError(errorMsg:String)
    fun createShippingOrderSuccess(ID:String)
    fun createShippingOrderError(errorMsg:String)
}
