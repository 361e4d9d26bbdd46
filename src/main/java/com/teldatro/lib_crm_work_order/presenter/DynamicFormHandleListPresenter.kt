/*
 * Presenter for the to-do work-order list that loads filtered pages of records and submits batch
 * approvals, reporting to the attached view. The list request passes paging values, text and time
 * filters, app and form ids, the current node name and a map of per-control search values through
 * CrmWorkOrderParamSet. Batch approval receives a raw JSON string and reduces every outcome,
 * including server and transport errors, to a boolean plus an optional message in approvalResult.
 */
package com.teldatro.lib_crm_work_order.presenter

import com.alibaba.fastjson.JSON
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.lib_crm_work_order.view.IDynamicFormHandleListView
import com.teldatro.model.crmworkorder.CrmApprovalInfo
import com.teldatro.model.crmworkorder.DynamicHandleListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class DynamicFormHandleListPresenter : BaseMvpPresenter<IDynamicFormHandleListView>() {

	override fun initialize() {
	}

	/**
	 * 获取待办工单
	 */
	fun getHandleOrderList(
		context: HttpCycleContext, orderState: String, no: Int, limit: Int, orderName: String,
		orderNo: String, proposerName: String, startTime: String, endTime: String, appId: Int, formId: Int,
		currentNodeName: String, searchControlMap: HashMap <String, String>
	) {
		// Arguments are forwarded in the same order to CrmWorkOrderParamSet.getHandleOrderList, so
		// a signature change there must be mirrored here and in every caller.
		CrmWorkOrderApi.getInstance()
			.getHandleOrderList(CrmWorkOrderParamSet.getHandleOrderList(context, orderState, no, limit,
				orderName, orderNo, proposerName, startTime, endTime, appId, formId, currentNodeName, searchControlMap),
				object : OnResponseCallback<DynamicHandleListData>() {
					override fun onSuccess(data: DynamicHandleListData?) {
						super.onSuccess(data)
						if (data != null) {
							view?.getRecordData(data)
						} else {
							view?.onError("error")
						}
					}

					override fun onSuccessError(resultCode: String?, errorMessage: String?) {
						super.onSuccessError(resultCode, errorMessage)
						try {
							view?.onError(errorMessage ?: "")
						} catch (e: Exception) {
							e.printStackTrace()
						}
					}

					override fun onFailure(errorCode: Int, msg: String?) {
						super.onFailure(errorCode, msg)
						try {
							view?.onError(msg ?: "")
						} catch (e: Exception) {
							e.printStackTrace()
						}
					}

				})
	}

	/**
	 * 批量批准
	 */
	fun batchApprove(context: HttpCycleContext, approvalList: List<CrmApprovalInfo>) {
		CrmWorkOrderApi.getInstance()
			.postApprovalBatch(CrmWorkOrderParamSet.postApprovalBatch(context, approvalList),
				object : OnResponseCallback<String>() {
					override fun onSuccess(data: String?) {
						super.onSuccess(data)
						// A null response body counts as a failed approval, the same as an
						// explicit error flag.
						if (data != null) {

							val json = JSON.parseObject(data)
							// getBoolean yields a nullable Boolean, so comparing with true treats
							// a missing key as success: {"isError":false} and {} both give
							// approvalResult(true, ""), while {"isError":true} gives
							// approvalResult(false, "").
							if (json.getBoolean("isError") == true) {
								view?.approvalResult(false, "")
								return
							} else {
								view?.approvalResult(true, "")
								return
							}
						} else {
							view?.approvalResult(false, "")
							return
						}
					}

					override fun onSuccessError(resultCode: String?, errorMessage: String?) {
						super.onSuccessError(resultCode, errorMessage)
						try {
							// Unlike the success path, error paths pass the server or transport
							// message through unchanged, which may be null.
							view?.approvalResult(false, errorMessage)
						} catch (e: Exception) {
							e.printStackTrace()
						}
					}

					override fun onFailure(errorCode: Int, msg: String?) {
						super.onFailure(errorCode, msg)
						try {
							view?.approvalResult(false, msg)
						} catch (e: Exception) {
							e.printStackTrace()
						}
					}

				})
	}
}
