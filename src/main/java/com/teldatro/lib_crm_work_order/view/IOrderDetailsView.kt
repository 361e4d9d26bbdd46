/*
 * Delivers an OrderDetailsBean, a signal that examination succeeded, or an error message.
 */
package com.teldatro.lib_crm_work_order.view

import com.teldatro.model.crmworkorder.OrderDetailsBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IOrderDetailsView : MvpView {

    fun getOrderDetails(orderDetailsBean: OrderDetailsBean)

    fun examineSuccess()

    fun onError(msg: String)
}
