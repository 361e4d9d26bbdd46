/*
 * Callbacks that a product detail screen implements. The presenter reports product detail,
 * specifications and the SKU list, each as a success with data or a failure with an optional
 * message. It also reports the add-to-cart result and the cart count.
 */
package com.teldatro.lib_shopping_mall.iview

import com.teldatro.lib_shopping_mall.beans.ProductDetailBean
import com.teldatro.lib_shopping_mall.beans.ProductSkuBean
import com.teldatro.lib_shopping_mall.beans.ProductSpecificationsBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IProductDetailView : MvpView {
    fun getProductDetailSuccess(bean: ProductDetailBean)
    fun getProductDetailFailed(msg: String?)
    fun getProductSpecificationSuccess(productSpecificationsBean: ProductSpecificationsBean)
    fun getProductSpecificationFailed(msg: String?)
    fun getSkuListSuccess(productSkuList: ArrayList<ProductSkuBean>)
    fun getSkuListFailed(msg: String?)
    fun addShopCart(isSuccess: Boolean)
    fun getCartCountNumber(count: Int)
}
