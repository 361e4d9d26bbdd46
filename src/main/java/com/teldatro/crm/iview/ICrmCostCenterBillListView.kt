/*
 * Delivers cost center detail data with its refresh flag, or an error message.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmCostCenterDetailData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmCostCenterBillListView :MvpView {
    fun getList(costCenterDetailData: CrmCostCenterDetailData?, refresh: Boolean)
    fun getErrorList(errMsg: String?)
}
