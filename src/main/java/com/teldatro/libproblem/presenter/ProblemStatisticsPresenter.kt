/*
 * Deletes one data-management record by id through PromOperateApi and tells an
 * IProblemStatisticsView whether the delete worked.
 */
package com.teldatro.libproblem.presenter

import android.app.Activity
import android.content.Context
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.libproblem.R
import com.teldatro.libproblem.iview.IProblemStatisticsView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ProblemStatisticsPresenter : BaseMvpPresenter<IProblemStatisticsView>() {
	override fun initialize() {

	}


	/**
	 * On a business error the view gets errorMessage. On a transport failure it
	 * gets msg. So view.onFailure receives a message text.
	 */
	fun deleteDataManage(
		activity: Activity?,
		httpCycleContext: HttpCycleContext?,
		id: Int
	) {
		// PromOperateParamSet builds the request from the cycle context and id. activity is cast
		// to Context?, which holds for any Activity, and is passed to OnResponseCallback with the
		// loading_tips resource id.
		PromOperateApi.getInstance()
			.deleteDataManage(
				PromOperateParamSet.deleteDataManage(
					httpCycleContext, id
				), object : OnResponseCallback<String>(
					activity as Context?,
					R.string.loading_tips
				) {
					// The String payload s is not passed on; the view learns only that the delete
					// succeeded, and nothing is called when no view is attached.
					override fun onSuccess(s: String?) {
						super.onSuccess(s)
						if (null != view) {
							view.deleteDataManageSuccess()
						}
					}

					override fun onSuccessError(
						resultCode: String?,
						errorMessage: String?
					) {
						super.onSuccessError(resultCode, errorMessage)
						if (null != view)
							view.onFailure(errorMessage)
					}

					override fun onFailure(
						errorCode: Int,
						msg: String?
					) {
						super.onFailure(errorCode, msg)
						if (null != view)
							view.onFailure(msg)
					}
				})
	}
}
