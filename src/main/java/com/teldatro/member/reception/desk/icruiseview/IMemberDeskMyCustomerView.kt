/*
 * MVP view contract for a Customer list: Load and Refresh success callbacks each take a nullable
 * list and share one no-argument error callback.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.model.membership.Customer
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberDeskMyCustomerView : MvpView {
    fun getRecordListLoad(customers: List<Customer>?)
    fun getRecordListRefresh(customers: List<Customer>?)
    fun getRecordListError()
}
