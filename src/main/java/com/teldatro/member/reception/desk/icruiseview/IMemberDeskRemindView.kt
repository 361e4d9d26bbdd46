/*
 * MVP view contract that delivers a nullable Customer list through arrivalRemind, or signals
 * failure through a no-argument error callback.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.model.membership.Customer
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberDeskRemindView : MvpView {
    fun arrivalRemind(customers: List<Customer>?)
    fun arrivalRemindError()
}
