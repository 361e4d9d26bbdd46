/*
 * View contract with three callbacks that a presenter calls after a remark update: on success, on
 * a reported error, or on failure.
 */
package com.teldatro.lib_pos.activity.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface TicketListMemberRemarkView : MvpView {
    fun updateFaceCustomerRemark()
    fun updateFaceCustomerRemarkError()
    fun updateFaceCustomerRemarkFail()
}
