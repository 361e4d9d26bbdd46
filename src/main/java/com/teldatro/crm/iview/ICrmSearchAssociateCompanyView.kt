/*
 * Receives business search data that may be null, or an error message that may be null.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmSearchBusinessListData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmSearchAssociateCompanyView: MvpView {
    fun getSearchBusinessListData(data: CrmSearchBusinessListData?)
    fun error(msg:String?)
}
