/*
 * MVP view contract for a Customer list: Load and Refresh callbacks each take a nullable list and
 * share one error callback.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.model.membership.Customer
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberReceptionDeskReportView : MvpView {
    fun getReceivebookCustomerLoad(list: List<Customer>?)
    fun getReceivebookCustomerRefresh(list: List<Customer>?)
    fun getReceivebookCustomerError()
}
