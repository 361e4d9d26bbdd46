/*
 * Contact list callbacks: the link man list arrives non-null and mutable, a deletion reports a
 * list position, an addition carries no data, and an error message may be null.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmCustomerContactsView: MvpView {
    fun onGetLinkManList(liskManList: MutableList<CrmLinkManInfo>)
    fun onDeleteContactSuccess(position: Int)
    fun onAddContactSuccess()
    fun getError(errMsg: String?)
}
