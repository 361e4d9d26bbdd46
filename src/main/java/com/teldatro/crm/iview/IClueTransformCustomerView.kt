/*
 * Callbacks for turning a clue into a customer. They deliver brand search results or a search
 * error, customer detail, and a plain success or failure of the transform.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmCustomerInfoData
import com.teldatro.model.crm.CrmSearchBrandListData
import com.teldatro.ui.base.mvp.view.MvpView

interface IClueTransformCustomerView:MvpView {
    fun getSearchBrandListData(data: CrmSearchBrandListData?)
    fun getSearchBrandListDataError(msg: String?)
    fun success()
    fun failure(msg: String?)
    fun getCustomerDetailInfo(crmCustomerInfoData: CrmCustomerInfoData?)
}
