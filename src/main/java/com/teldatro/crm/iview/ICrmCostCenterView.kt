/*
 * Receives either cost center detail data with a refresh flag or an error message, and both
 * arguments may be null.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmCostCenterDetailData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmCostCenterView: MvpView {
    fun getList(costCenterDetailData: CrmCostCenterDetailData?, refresh: Boolean)
    fun getErrorList(errMsg: String?)
}
