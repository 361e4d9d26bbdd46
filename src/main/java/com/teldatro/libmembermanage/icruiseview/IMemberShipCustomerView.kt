/*
 * Callbacks for a customer list: page one arrives through the refresh callback, later pages
 * through the load callback, and any failure through the error callback.
 */
package com.teldatro.libmembermanage.icruiseview

import com.teldatro.model.membership.MemberShipMessageUserModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipCustomerView : MvpView {
    fun getCustomersRefresh(list: List<MemberShipMessageUserModel>)

    fun getCustomersLoad(list: List<MemberShipMessageUserModel>)

    fun getCustomersError()
}
