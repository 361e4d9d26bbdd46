/*
 * Declares the callbacks through which an order detail screen receives its loaded detail, status
 * update results, a new shipping order's ID and delivery order info, each paired with an error
 * callback that carries a message.
 */
package com.teldatro.lib_order_manage.view

import com.teldatro.model.saleordermanage.InstanceOrderInfo
import com.teldatro.model.saleordermanage.SaleOrderDetailBean
import com.teldatro.ui.base.mvp.view.MvpView
import java.text.ParseException

interface SaleOrderDetailView : MvpView {
    fun getOrderDetailSuccess(orderDetailBean: SaleOrderDetailBean)
    fun getOrderDetailError(errorMsg:String)
    fun updateOrderStatusSuccess(isClose:Boolean)
    fun updateOrderStatusError(errorMsg:String)
    fun createShippingOrderSuccess(ID:String)
    fun createShippingOrderError(errorMsg:String)
    /**
     * Implementations may throw ParseException, and the annotation declares it so Java callers
     * must handle it.
     */
    @Throws(ParseException::class)
    fun getDeliveryOrderInfoSuccess(orderInstantInfo: InstanceOrderInfo)
    fun getDeliveryOrderInfoFail(errorMsg: String)
}
