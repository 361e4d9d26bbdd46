/*
 * Callbacks for a new-customer list: the refresh callback gets page one, the load callback gets
 * later pages, and failures arrive with no message.
 */
package com.teldatro.libmembermanage.icruiseview

import com.teldatro.model.membership.MemberShipMessageUserModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipNewCustomerView : MvpView {
    fun getCustomersRefresh(list: List<MemberShipMessageUserModel>)

    fun getCustomersLoad(list: List<MemberShipMessageUserModel>)

    fun getCustomersError()
}
