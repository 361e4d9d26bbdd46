/*
 * Presenter for a dynamic-form filter screen that issues three independent requests through the
 * shared CrmWorkOrderApi and forwards each result to the attached view. Form types for an
 * application and form query data arrive as a typed list or object, and a null success payload is
 * reported as an "error" message. Department dictionary entries are fetched with only base
 * parameters and delivered along with the caller's controlId. All three share one error path:
 * server error codes and transport failures both end in view.onError with a non-null message.
 */
package com.teldatro.lib_crm_work_order.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.BaseHttpParamsSet
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.lib_crm_work_order.view.IDynamicFormFilterView
import com.teldatro.model.crmworkorder.DynamicDictNetBean
import com.teldatro.model.crmworkorder.DynamicFormQueryData
import com.teldatro.model.crmworkorder.DynamicFormTypeInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

import org.json.JSONException

class DynamicFormFilterPresenter : BaseMvpPresenter<IDynamicFormFilterView>() {

	override fun initialize() {
	}

	/**
	 * 获取动态表单信息列表
	 */
	fun getAppFormInfoList(context: HttpCycleContext, applicationId: Int) {
		CrmWorkOrderApi.getInstance()
			.getAppFormInfoList(CrmWorkOrderParamSet.getAppFormInfoList(context, applicationId),
				object : OnResponseCallback<List<DynamicFormTypeInfo>>() {
					override fun onSuccess(data: List<DynamicFormTypeInfo>?) {
						super.onSuccess(data)
						// A successful response without a payload is reported as the literal
						// "error" message instead of passing null to getFormTypes.
						if (data == null) {
							view?.onError("error")
						} else {
							view?.getFormTypes(data)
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

					// The integer errorCode of a transport failure is not forwarded; only the
					// message, or an empty string when it is null, reaches the view.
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
	 * 根据表单查询查询动态工单
	 */
	fun getWorkSheetByForm(context: HttpCycleContext, applicationId: Int, formId: Int) {
		CrmWorkOrderApi.getInstance()
			.getWorkSheetByForm(CrmWorkOrderParamSet.getWorkSheetByForm(context, applicationId, formId),
				object : OnResponseCallback<DynamicFormQueryData>() {
					override fun onSuccess(data: DynamicFormQueryData?) {
						super.onSuccess(data)

						// Same null handling as getAppFormInfoList: getQueryData only ever
						// receives a non-null DynamicFormQueryData.
						if (data == null) {
							view?.onError("error")
						} else {
							view?.getQueryData(data)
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
	 * Fetches department dictionary entries; controlId is not sent to the server, only handed back
	 * to the view with the list so the result can be matched to the control that asked for it.
	 */
	fun getDeptTypes(context: HttpCycleContext, controlId: String) {
		CrmWorkOrderApi.getInstance()
			.getDeptTypes(BaseHttpParamsSet.getBaseParams(context), object : OnResponseCallback<List<DynamicDictNetBean>>() {
				override fun onSuccess(data: List<DynamicDictNetBean>?) {
					super.onSuccess(data)
					// Only a JSONException raised while the view handles the list is caught and
					// logged here; any other exception propagates out of onSuccess.
					try {
						view?.getDeptTypesList(data!!, controlId)
					} catch (e: JSONException) {
						e.printStackTrace()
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
