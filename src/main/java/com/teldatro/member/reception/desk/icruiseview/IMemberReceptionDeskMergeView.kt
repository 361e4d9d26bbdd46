/*
 * MVP view contract for three operations, each with a no-argument error callback. The first
 * delivers a Customer list, and the other two report success with a nullable Int id.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.model.membership.Customer
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberReceptionDeskMergeView : MvpView {
    fun getLikeByFaceCustomerId(customers: List<Customer>?)
    fun getLikeByFaceCustomerIdError()
    fun updateRegTypeByPersonId(personId: Int?)
    fun updateRegTypeByPersonIdError()
    fun receptionCombine(targetId: Int?)
    fun receptionCombineError()
}
