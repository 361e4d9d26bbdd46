/*
 * Delivers a list of OrderBean entries, which may be null, or an error message.
 */
package com.teldatro.lib_crm_work_order.view

import com.teldatro.model.crmworkorder.OrderBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IOrderInfoListView : MvpView {

    fun getStores(orderBeans: List<OrderBean>?)

    fun onError(msg: String)
}
