/*
 * Callbacks delivering a non-null contact list, an add-contact success signal, or an error
 * message.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmLinkManInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmContractSelectLinkManView : MvpView {
    fun onGetLinkManList(liskManList: List<CrmLinkManInfo>)
    fun onError(msg: String?)
    fun onAddContactSuccess()
}
