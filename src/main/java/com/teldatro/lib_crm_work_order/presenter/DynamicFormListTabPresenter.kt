/*
 * Presenter for a tabbed dynamic-form list that fetches the form types of an application and the
 * controls of a single form. The two requests are independent calls on the shared CrmWorkOrderApi,
 * and the view chooses which formId to ask controls for. Form-type errors go to onError, while
 * control errors use a separate getDynamicControlsListError callback so the view can handle the
 * two failures apart.
 */
package com.teldatro.lib_crm_work_order.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.lib_crm_work_order.view.IDynamicFormListTabView
import com.teldatro.model.crmworkorder.DynamicControlsInfo
import com.teldatro.model.crmworkorder.DynamicFormTypeInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class DynamicFormListTabPresenter : BaseMvpPresenter<IDynamicFormListTabView>() {

	override fun initialize() {
	}

	/**
	 * 获取动态表单信息列表
	 */
	fun getAppFormInfoList(context: HttpCycleContext, applicationId: Int, isFirst: Boolean) {
		CrmWorkOrderApi.getInstance()
			.getAppFormInfoList(CrmWorkOrderParamSet.getAppFormInfoList(context, applicationId),
				object : OnResponseCallback<List<DynamicFormTypeInfo>>() {
					override fun onSuccess(data: List<DynamicFormTypeInfo>?) {
						super.onSuccess(data)
						if (data == null) {
							view?.onError("error")
						} else {
							// isFirst is not sent to the server; it is passed back to the view
							// unchanged with the form types.
							view?.getFormTypes(data, isFirst)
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
	 * 获取动态表单控件
	 */
	fun getDynamicControls(context: HttpCycleContext, formId: Int) {
		CrmWorkOrderApi.getInstance()
			.getDynamicControls(CrmWorkOrderParamSet.getDynamicControls(context, formId),
				object : OnResponseCallback<List<DynamicControlsInfo>>() {
					override fun onSuccess(data: List<DynamicControlsInfo>?) {
						super.onSuccess(data)
						if (data == null) {
							// A null control list is reported through the controls-specific error
							// callback, not the general onError.
							view?.getDynamicControlsListError("error")
						} else {
							view?.getDynamicControlsList(data)
						}
					}

					override fun onSuccessError(resultCode: String?, errorMessage: String?) {
						super.onSuccessError(resultCode, errorMessage)
						try {
							// No empty-string fallback is applied here, unlike getAppFormInfoList,
							// so the view may receive a null message.
							view?.getDynamicControlsListError(errorMessage)
						} catch (e: Exception) {
							e.printStackTrace()
						}
					}

					override fun onFailure(errorCode: Int, msg: String?) {
						super.onFailure(errorCode, msg)
						try {
							view?.getDynamicControlsListError(msg)
						} catch (e: Exception) {
							e.printStackTrace()
						}
					}
				})
	}
}
