/*
 * Same shape as IOrderDetailsView, but the details arrive as an OrderDetailsQualityTestingBean; an
 * examine success signal and errors complete it.
 */
package com.teldatro.lib_crm_work_order.view

import com.teldatro.model.crmworkorder.OrderDetailsQualityTestingBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IOrderQualityTestingDetailsView : MvpView {

    fun getOrderDetails(orderDetailsBean: OrderDetailsQualityTestingBean)

    fun examineSuccess()

    fun onError(msg: String)
}
