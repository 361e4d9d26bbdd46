/*
 * Callbacks for a quality testing order screen: store list, customer info, order details, a submit
 * success signal and errors; unlike IDynamicFormDetailsView, getUserInfo here takes a non-null
 * CrmCustomerInfo.
 */
package com.teldatro.lib_crm_work_order.view

import com.teldatro.model.crmworkorder.CrmCustomerInfo
import com.teldatro.model.crmworkorder.OrderDetailsQualityTestingBean
import com.teldatro.model.crmworkorder.StoresBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IWOrderQualityTestingView : MvpView {

    fun getStores(storesBeans: List<StoresBean>)

    fun getUserInfo(userInfo: CrmCustomerInfo)

    fun submitOrderSuccess()

    fun getOrderDetails(orderDetailsBean: OrderDetailsQualityTestingBean)

    fun onError(msg: String)
}
