/*
 * Fetches data for an add-reimbursement screen and sends each result to the attached
 * ICrmAddReimbursementView. Every method sends one request through the CrmWorkOrderApi singleton,
 * with parameters from CrmWorkOrderParamSet, and its callback forwards either the success data or
 * a failure message to the view. The view is read with ?. when the callback runs, so a result that
 * arrives while no view is attached is dropped. The verify, save and update calls receive raw JSON
 * text, parse it themselves and branch on its isError flag.
 */
package com.teldatro.lib_crm_work_order.presenter

import com.alibaba.fastjson.JSON
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.lib_crm_work_order.view.ICrmAddReimbursementView
import com.teldatro.model.crm.CrmAreaInfo
import com.teldatro.model.crmworkorder.CrmReimbursementListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmAddReimbursementPresenter : BaseMvpPresenter<ICrmAddReimbursementView>() {
    override fun initialize() {

    }

    /**
     * Requests the reimbursement types for the given invoice type; a failure reaches the view as a
     * message, with null turned into an empty string.
     */
    fun getReimbursementTypeList(invoiceType: String) {
        CrmWorkOrderApi.getInstance().getReimbursementTypeList(
            CrmWorkOrderParamSet.getReimbursementTypeList(invoiceType),
            object : OnResponseCallback<CrmReimbursementListData>() {
                override fun onSuccess(data: CrmReimbursementListData?) {
                    super.onSuccess(data)
                    // data may be null; only a non-null payload is forwarded.
                    data?.let { view?.getReimbursementTypeList(it) }
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onError(msg ?: "")
                }

            }
        )
    }

    fun getProvinceAndCity() {
        CrmWorkOrderApi.getInstance().getProvinceAndCity(BaseHttpParamsSet.getBaseParams(),
            object : OnResponseCallback<List<CrmAreaInfo>>() {
                override fun onSuccess(data: List<CrmAreaInfo>?) {
                    super.onSuccess(data)
                    // The !! makes a null list throw instead of reaching the view; a non-null list
                    // is copied into a mutable list first.
                    view?.getProvinceAndCity(data!!.toMutableList())
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onError(msg ?: "")
                }
            })
    }

    /**
     * Asks the server whether amount meets the standard for this cost setting, user, city and
     * month, then calls onVerifyStandard with true and an empty message, or with false and a
     * reason.
     */
    fun postVerifyStandard(
        settingCostId: Int,
        userId: Int,
        cityCode: String,
        amount: Float,
        month: String
    ) {
        CrmWorkOrderApi.getInstance().postVerifyStandard(
            CrmWorkOrderParamSet.postVerifyStandard(
                settingCostId,
                userId,
                cityCode,
                amount,
                month
            ),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val jsonObject = JSON.parseObject(data)
                    // When isError is set, the reason is read from the data field; otherwise the
                    // check passed.
                    if (jsonObject.getBoolean("isError")) {
                        view?.onVerifyStandard(false, jsonObject.getString("data"))
                    } else {
                        view?.onVerifyStandard(true, "")
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    // Unlike getReimbursementTypeList, the message here can be passed on as null.
                    view?.onVerifyStandard(false, errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onVerifyStandard(false, msg)
                }
            })
    }

    /**
     * Saves a cost record from the JSON text; on success the view gets the new record's dataId and
     * numeric id, and on every failure path an empty dataId and 0.
     */
    fun postSaveRecordCost(
        jsonStr: String
    ) {
        CrmWorkOrderApi.getInstance().postSaveRecordCost(
            CrmWorkOrderParamSet.postSaveRecordCost(jsonStr),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val jsonObject = JSON.parseObject(data)
                    if (jsonObject.getBoolean("isError")) {
                        // Here the error text comes from result, not from data as in
                        // postVerifyStandard.
                        view?.onSaveData(false, jsonObject.getString("result"), "", 0)
                    } else {
                        view?.onSaveData(
                            true,
                            "",
                            jsonObject.getJSONObject("data").getString("dataId"),
                            jsonObject.getJSONObject("data").getIntValue("id")
                        )
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.onSaveData(false, errorMessage, "", 0)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onSaveData(false, msg, "", 0)
                }
            })
    }

    /**
     * Updates a record and reports the outcome through onUpdateData, always echoing the caller's
     * dataId rather than a value from the response.
     */
    fun postUpdateRecordCost(
        jsonStr: String,
        dataId: String
    ) {
        CrmWorkOrderApi.getInstance().postUpdateRecordCost(
            CrmWorkOrderParamSet.postSaveRecordCost(jsonStr),
            object : OnResponseCallback<String>() {
                override fun onSuccess(data: String?) {
                    super.onSuccess(data)
                    val jsonObject = JSON.parseObject(data)
                    if (jsonObject.getBoolean("isError")) {
                        view?.onUpdateData(false, jsonObject.getString("result"), dataId)
                    } else {
                        view?.onUpdateData(true, "", dataId)
                    }
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    view?.onUpdateData(false, errorMessage, dataId)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onUpdateData(false, msg, dataId)
                }
            })
    }
}
