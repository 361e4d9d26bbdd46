/*
 * Company search view covering custom info, business and brand search results, plus the outcome of
 * saving a brand. All data and message arguments are nullable.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmSearchBrandListData
import com.teldatro.model.crm.CrmSearchBusinessListData
import com.teldatro.model.crm.CrmSearchCustomInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmSearchCompanyView : MvpView {
    fun getSearchDataList(data: MutableList<CrmSearchCustomInfo>?)
    fun error(msg:String?)

    fun getSearchBusinessListData(data: CrmSearchBusinessListData?)
    fun getSearchBrandListData(data: CrmSearchBrandListData?)
    fun saveBrandSuccess()
    fun saveBrandError(msg: String?)
}
