/*
 * Callbacks for a contract detail screen. They cover detail and bank list loading, approval and
 * cancel-audit outcomes, existing discount price checks, product validation and export reads.
 * Errors arrive as nullable messages through several callbacks, each tied to a specific operation.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmContractDetailInfo
import com.teldatro.model.crm.CrmContractGoodsInfo
import com.teldatro.model.crm.CrmCustomerBankInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmContractDetailNewView:MvpView {
    fun getContractDetailResults(beans: CrmContractDetailInfo?)
    fun getCustomerBankList(list: List<CrmCustomerBankInfo>?)
    fun serverError(msg: String?)
    fun contractApproveResultsSuccess()
    fun getExistDiscountPriceError(msg: String?)
    fun getExistDiscountPriceSuccess(list: MutableList<CrmContractGoodsInfo>?)
    fun contractCancelAuditSuccess()
    fun contractCancelAuditError(msg: String?)

    /**
     * checkErp is echoed back on success and on error, while validateProductFailed carries only a
     * message.
     */
    fun validateProductSuccess(checkErp: Boolean)
    fun validateProductError(msg: String?, checkErp: Boolean)
    fun validateProductFailed(msg: String?)

    fun getCrmExportRead(string: String?, type: Int)
}
