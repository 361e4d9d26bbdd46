/*
 * Callbacks for a contract create and edit screen. They cover detail loading, a user check, latest
 * product prices, saving, and a series of pre-save checks. Most check callbacks hand back the same
 * saveBean with curStatus and status, so the implementer can carry on from any callback without
 * keeping that state elsewhere. Several error callbacks also carry the bean and both status
 * values, not just a message.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmContractDetailInfo
import com.teldatro.model.crm.CrmContractGoodsInfo
import com.teldatro.model.crmworkorder.OrderAttachmentBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmAddContractView:MvpView {
    fun getContractDetailResults(beans: CrmContractDetailInfo?)
    fun judgeContractUserResults(isPost: Boolean)
    fun getLatestContractProductPrice(data: MutableList<CrmContractGoodsInfo>?)
    fun saveFiled(msg: String?)
    fun saveSuccess(status: Int)
    /**
     * The same attachment list reaches both validateProductError and validateProductSuccess.
     */
    fun validateProductError(msg: String?, curStatus: Int, status: Int, attachList:MutableList<OrderAttachmentBean>)
    fun validateProductSuccess(curStatus: Int, status: Int, attachList: MutableList<OrderAttachmentBean>)
    fun getAddDiscountPriceError(msg: String?, saveBean: CrmContractDetailInfo, curStatus: Int, status: Int)
    /**
     * processingProductIdList holds the products already being processed (may be empty).
     */
    fun getAddDiscountPriceSuccess(
        saveBean: CrmContractDetailInfo, curStatus: Int, status: Int,
        limitPriceGoodsList: List<CrmContractGoodsInfo>,
        processingProductIdList: List<Int>
    )

    /**
     * Success returns the bean and both status values, while the error variant carries only a
     * nullable message.
     */
    fun checkProductRelationSucccess(saveBean: CrmContractDetailInfo, curStatus: Int, status: Int)
    fun checkProductRelationError(msg: String?)
    fun getSpecialDiscountProductListError(msg: String?)
    fun saveSpecialDiscountContractSuccess(saveBean: CrmContractDetailInfo, curStatus: Int, status: Int)
    fun saveSpecialDiscountContractError(msg: String?)
    /**
     * The limit-price list, the full productList and the remark string all arrive non-null
     * alongside the bean.
     */
    fun getSpecialDiscountProductListSuccess(
        saveBean: CrmContractDetailInfo,
        curStatus: Int,
        status: Int,
        limitPriceGoodsList: List<CrmContractGoodsInfo>,
        productList: List<CrmContractGoodsInfo>,
        remark: String
    )
    /**
     * isAuto and aiVerifyResult are both nullable, so an absent value must be handled apart from
     * false or an empty string.
     */
    fun approvalContractSuccess(
        saveBean: CrmContractDetailInfo, curStatus: Int, status: Int,
        isAuto: Boolean?,
        aiVerifyResult: String?
    )
    fun approvalContractError(
        errMsg: String?,
        saveBean: CrmContractDetailInfo,
        curStatus: Int,
        status: Int
    )
}
