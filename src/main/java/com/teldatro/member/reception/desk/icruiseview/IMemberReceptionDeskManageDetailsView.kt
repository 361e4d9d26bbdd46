/*
 * Customer-list view contract in which Load and Refresh share one error callback. Deletion is
 * reported by position, and a remark update is reported as a String plus a position.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.model.membership.Customer
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberReceptionDeskManageDetailsView : MvpView {
    fun getPersonManagementLoad(list: List<Customer>?)
    fun getPersonManagementRefresh(list: List<Customer>?)
    fun getPersonManagementError()
    fun deletePersonByFcId(position: Int)
    fun deletePersonByFcIdError()
    fun updateRemark(trim: String, position: Int)
    fun updateRemarkError()
}
