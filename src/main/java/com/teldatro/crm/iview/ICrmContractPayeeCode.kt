/*
 * Callbacks delivering payee code info, an error message, or separate unread counts for bank and
 * collection records.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmPayeeCodeInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmContractPayeeCode:MvpView {
    fun getPayeeCode(codeInfo: CrmPayeeCodeInfo?)
    fun onError(msg: String?)
    fun onGetUnreadCount(bankRecords: Int, collectionRecords: Int)
}
