/*
 * Presenter that requests one page of users in the current group, filtered by name, and hands the
 * result or an error message to the attached view. CrmWorkOrderParamSet builds the request
 * parameters, and the shared CrmWorkOrderApi instance sends them. The anonymous OnResponseCallback
 * passes a success payload to getUserList, and both server-reported errors and transport failures
 * to onError.
 */
package com.teldatro.lib_crm_work_order.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.crmworkorder.CrmWorkOrderApi
import com.teldatro.api.crmworkorder.CrmWorkOrderParamSet
import com.teldatro.lib_crm_work_order.view.ICurrentGroupUserListView
import com.teldatro.model.crmworkorder.CrmCurrentGroupUserListData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CurrentGroupUserListPresenter : BaseMvpPresenter<ICurrentGroupUserListView>() {

	override fun initialize() {
	}

	fun getCurrentGroupUserList(context: HttpCycleContext, name: String, pageNumber: Int, pageSize: Int) {
		CrmWorkOrderApi.getInstance()
			.getCurrentGroupUserList(CrmWorkOrderParamSet.getCurrentGroupUserList(context, name, pageNumber, pageSize),
				object: OnResponseCallback<CrmCurrentGroupUserListData>() {
					override fun onSuccess(data: CrmCurrentGroupUserListData?) {
						super.onSuccess(data)

						view?.getUserList(data!!)
					}

					override fun onSuccessError(resultCode: String?, errorMessage: String?) {
						super.onSuccessError(resultCode, errorMessage)
						try {
							// A null error message becomes an empty string, so onError always gets
							// a non-null value; the safe call skips delivery when view is null.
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
