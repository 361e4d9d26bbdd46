package com.teldatro.lib_shopping_mall.iview

import com.teldatro.lib_shopping_mall.beans.CartBean
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * updateQuantity passes back position and quantity so the view can update that one row without
 * reloading the cart.
 */
interface IShoppingCartView : MvpView {
    /**
     * 购物车列表
     *
     * @param cartGoodsList 购物车列表
     */
    fun getShopCartList(cartGoodsList: List<CartBean>)

    /**
     * 修改数量
     *
     * @param isSuccess 是否修改商品数量成功
     * @param position  位置
     * @param quantity  当前修改的商品数量
     */
    fun updateQuantity(isSuccess: Boolean, position: Int, quantity: Int)

    /**
     * 购物车删除数据
     *
     * @param isSuccess 是否删除成功
     */
    fun deleteCart(isSuccess: Boolean)
}
