/*
 * Results a reimbursement-adding screen receives: the type list and area data it needs, and
 * success-or-failure outcomes for save, standard check and update.
 */
package com.teldatro.lib_crm_work_order.view

import com.teldatro.model.crm.CrmAreaInfo
import com.teldatro.model.crmworkorder.CrmReimbursementListData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmAddReimbursementView : MvpView {

    fun getReimbursementTypeList(data: CrmReimbursementListData)

    fun getProvinceAndCity(data: MutableList<CrmAreaInfo>)

    /**
     * Failure comes as isSuccess false with an errorMsg that may be null; id is nullable while
     * dataId is not.
     */
    fun onSaveData(isSuccess: Boolean, errorMsg: String?, dataId: String, id: Int?)

    fun onVerifyStandard(isSuccess: Boolean, errorMsg: String?)

    fun onUpdateData(isSuccess: Boolean, errorMsg: String?, dataId: String)

    fun onError(msg: String)

}
