/*
 * Callbacks delivering brand list data, which may be null, or an error message.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmBrandListData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmBrandListView :MvpView {
    fun getList(crmBrandListData: CrmBrandListData?)
    fun onError(msg: String?)
}
