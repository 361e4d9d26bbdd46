/*
 * Callbacks that an order-confirmation screen implements. Its presenter uses them to hand back the
 * loaded address list or a failure message, and then the placed order's detail or the placement
 * error.
 */
package com.teldatro.lib_shopping_mall.iview

import com.teldatro.lib_shopping_mall.beans.PlaceOrderGoodsDetailBean
import com.teldatro.lib_shopping_mall.beans.UserAddress
import com.teldatro.ui.base.mvp.view.MvpView

interface IOrderConfirmView : MvpView {
    /**
     * 获取地址成功回调
     * @param userAddressList 地址列表
     */
    fun getAddressSuccess(userAddressList: List<UserAddress?>?)

    /**
     * 获取地址失败回调
     */
    fun getAddressFailed(msg: String?)

    /**
     * 下单成功
     */
    fun placeOrderSuccess(placeOrderGoodsDetailBean: PlaceOrderGoodsDetailBean?)

    /**
     * 下单失败
     * @param msg 错误消息
     */
    fun placeOrderFailed(msg: String?)
}
