package com.teldatro.lib_shopping_mall.iview

import com.teldatro.lib_shopping_mall.beans.OrderBean
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * The order list may be null; confirm and delete report only success or failure.
 */
interface IOrderListView : MvpView {
    /**
     * 获取对应类型的订单
     *
     * @param list 订单列表
     */
    fun getOrderList(list: List<OrderBean>?)

    /**
     * 确认收货
     *
     * @param isSuccess 是否成功
     */
    fun confirmOrder(isSuccess: Boolean)

    /**
     * 删除订单
     *
     * @param isSuccess 是否删除成功
     */
    fun deleteOrder(isSuccess: Boolean)
}
