/*
 * Callbacks for a cost center home screen: summary data and account money info, both nullable, or
 * an error message.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmCostCenterAccountInfo
import com.teldatro.model.crm.CrmCostCenterSummaryData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmCostCenterHomeView: MvpView {
    fun getList(costCenterDetailData: CrmCostCenterSummaryData?)
    fun getErrorList(errMsg: String?)
    fun getAccountMoney(accountInfo: CrmCostCenterAccountInfo?)
}
