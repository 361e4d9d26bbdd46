/*
 * Callbacks for an area clue list: the list or its error, a general error message, and a customer
 * info result that may be null.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmMyClueData
import com.teldatro.model.crmworkorder.CrmCustomerInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmAreaClueView:MvpView {
    fun getList(clueModelList: CrmMyClueData?)
    fun getErrorList(errMsg: String?)
    fun onError(msg: String?)
    fun getUserInfo(userInfo: CrmCustomerInfo?)
}
