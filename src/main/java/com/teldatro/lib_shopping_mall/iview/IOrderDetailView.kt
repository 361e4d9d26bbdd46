package com.teldatro.lib_shopping_mall.iview

import com.teldatro.lib_shopping_mall.beans.ExpressInfo
import com.teldatro.lib_shopping_mall.beans.OrderDetailInfo
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * Order actions report only a Boolean result; express and order lookups have no failure callback
 * and may deliver null.
 */
interface IOrderDetailView : MvpView {
    /**
     * 上传凭证
     *
     * @param isSuccess 是否上传成功
     */
    fun uploadCertificateSuccess(isSuccess: Boolean)

    /**
     * 订单物流
     */
    fun getExpressInfo(expressInfo: ExpressInfo?)

    /**
     * 根据id查询订单
     */
    fun getOrderById(orderBean: OrderDetailInfo?)

    /**
     * 取消订单
     * @param isSuccess 是否成功
     */
    fun cancelOrder(isSuccess: Boolean)

    /**
     * 确认收货
     * @param isSuccess 是否成功
     */
    fun confirmOrder(isSuccess: Boolean)

    /**
     * 删除订单
     * @param isSuccess 是否成功
     */
    fun deleteOrder(isSuccess: Boolean)

    /**
     * 提醒发货
     * @param isSuccess 是否成功
     */
    fun remindOrder(isSuccess: Boolean)
}
