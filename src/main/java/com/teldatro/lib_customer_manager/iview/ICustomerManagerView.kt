/*
 * Callbacks through which the list presenter hands its view one page of customer records or an
 * error text.
 */
package com.teldatro.lib_customer_manager.iview

import com.teldatro.model.customermanager.Records
import com.teldatro.ui.base.mvp.view.MvpView

interface ICustomerManagerView : MvpView {


    fun getCustomerManageSuccess(list: MutableList<Records>)

    fun getCustomerManageError(errorInfo: String?)


}
