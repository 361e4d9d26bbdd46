/*
 * Declares the same three callbacks as ICrmAddShareCostView: reimbursement types, province and
 * city areas, and errors.
 */
package com.teldatro.lib_crm_work_order.view

import com.teldatro.model.crm.CrmAreaInfo
import com.teldatro.model.crmworkorder.CrmReimbursementListData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmSelectShareCostView : MvpView {

    fun getReimbursementTypeList(data: CrmReimbursementListData)

    fun getProvinceAndCity(data: MutableList<CrmAreaInfo>)

    fun onError(msg: String)
}
