/*
 * Declares the callbacks a presenter uses to give a delivery screen its customer and express
 * lists, the shipping result and the order status update, each as a success and error pair.
 */
package com.teldatro.lib_order_manage.view

import com.teldatro.model.saleordermanage.CustomerExpress
import com.teldatro.model.saleordermanage.SaleExpressBean
import com.teldatro.ui.base.mvp.view.MvpView

interface SaleOrderDeliverView : MvpView {
    /**
     * The loaded customers arrive as a mutable list, so the view can change it in place.
     */
    fun getCustomerListSuccess(customerExpressList : MutableList<CustomerExpress>)
    fun getCustomerListError(errorMsg:String)
    fun getExpressListSuccess(saleExpressBeanList : MutableList<SaleExpressBean>)
    fun getExpressListError(errorMsg:String)
    fun expressSuccess()
    fun expressSuccessError(errorMsg: String)
    fun updateOrderStatusSuccess()
    fun updateOrderStatusError(errorMsg: String)
}
