/*
 * Receives store list data that may be null with a refresh flag, or an error message that may be
 * null.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmStoreListData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmStoreManageView: MvpView {
    fun getDeptDataList(crmStoreListData: CrmStoreListData?, isRefresh: Boolean)
    fun onError(msg: String?)
}
