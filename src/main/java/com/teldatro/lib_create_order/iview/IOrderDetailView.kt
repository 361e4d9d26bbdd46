/*
 * Callbacks OrderDetailPresenter sends to the order detail screen for loading an order, stopping
 * its service and deleting a service kind.
 */
package com.teldatro.lib_create_order.iview

import com.teldatro.model.smartworkshop.CreateOrderDetailBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IOrderDetailView :MvpView{
    fun getFailed(msg: String?)
    fun getCreateOrderSuccess(list: CreateOrderDetailBean)
    fun getStopServiceSuccess()
    fun  StopServiceFailed(msg: String?)
    fun getDeleteServiceSuccess()
}
