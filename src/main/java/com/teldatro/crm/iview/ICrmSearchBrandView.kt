/*
 * Receives brand list data that may be null, or an error message that may be null.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmBrandListData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmSearchBrandView: MvpView {
    fun getList(crmBrandListData: CrmBrandListData?)

    fun onError(msg: String?)
}
