/*
 * Callbacks a customer detail view implements so its presenter can deliver either the parsed
 * detail model or an error text.
 */
package com.teldatro.lib_customer_manager.iview

import com.teldatro.model.customermanager.CustomerManageDetailModel
import com.teldatro.ui.base.mvp.view.MvpView

interface ICustomerManageDetailView : MvpView {

    fun getCustomerManageDetailSuccess(customerManageDetailModel: CustomerManageDetailModel)

    fun getCustomerManageDetailError(errorInfo: String?)


}
