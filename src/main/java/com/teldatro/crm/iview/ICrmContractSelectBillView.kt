/*
 * Delivers a non-null list of related contract bills through onGetLinkManList, or an error
 * message.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmContractRelatedBillInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmContractSelectBillView : MvpView {
    fun onGetLinkManList(liskManList: List<CrmContractRelatedBillInfo>)
    fun onError(msg: String?)
}
