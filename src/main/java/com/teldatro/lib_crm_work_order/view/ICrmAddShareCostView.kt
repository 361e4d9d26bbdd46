/*
 * Delivers the reimbursement type list, province and city areas, or an error message to a
 * share-cost adding screen.
 */
package com.teldatro.lib_crm_work_order.view

import com.teldatro.model.crm.CrmAreaInfo
import com.teldatro.model.crmworkorder.CrmReimbursementListData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmAddShareCostView : MvpView {

    fun getReimbursementTypeList(data: CrmReimbursementListData)

    fun getProvinceAndCity(data: MutableList<CrmAreaInfo>)

    fun onError(msg: String)
}
