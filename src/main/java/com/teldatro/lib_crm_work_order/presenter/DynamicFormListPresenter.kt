/*
 * Presenter that loads one page of dynamic-form work-order records and passes it to the attached
 * view. getOrderInfo forwards its filters, including pageType and usercode, to
 * CrmWorkOrderParamSet.getDynamicFormRecordList and sends the request via getDynamicManyRecord. A
 * null success payload, a server error and a transport failure all reach the view through onError,
 * with null messages replaced by an empty string.
 */
package com.teldatro.lib_crm_work_order.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.lib_crm_work_order.view.IDynamicFormListView
import com.teldatro.model.crmworkorder.DynamicRecordListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class DynamicFormListPresenter : BaseMvpPresenter<IDynamicFormListView>() {

	override fun initialize() {
	}

	/**
	 * 获取工单信息
	 */
	fun getOrderInfo(context: HttpCycleContext, orderState: String, pageType: Int, no: Int, limit: Int, usercode: String,
					 orderNo: String, orderName: String, startTime: String, endTime: String, appId: Int, formId: Int,
					 currentNodeName: String, searchControlMap: HashMap<String, String>) {
		// The request is sent through getDynamicManyRecord while its parameters come from
		// getDynamicFormRecordList; both must stay paired when either side changes.
		CrmWorkOrderApi.getInstance()
			.getDynamicManyRecord(CrmWorkOrderParamSet.getDynamicFormRecordList(context, orderState, pageType, no,
				limit, usercode, orderNo, orderName, startTime, endTime, appId, formId, currentNodeName, searchControlMap),
				object : OnResponseCallback<DynamicRecordListData>() {
					override fun onSuccess(data: DynamicRecordListData?) {
						super.onSuccess(data)

						// An empty response body maps to the generic "error" message rather than
						// an empty page, so getRecordData never receives null.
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


}
