/*
 * Callbacks a presenter uses to give the view a member list page with its refresh flag, or a
 * failure or error message.
 */
package com.teldatro.lib_pos.fragment.ivew

import com.teldatro.model.membership.TicketListMemberResult
import com.teldatro.ui.base.mvp.view.MvpView

interface ITicketListMemberView : MvpView {

    fun getPosFaceCustomerList(result : TicketListMemberResult, isDown : Boolean)
    fun getPosFaceCustomerListFail(msg: String?)
    fun getPosFaceCustomerListError(errorMessage: String?)

}
