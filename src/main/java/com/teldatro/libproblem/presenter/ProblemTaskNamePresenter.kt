package com.teldatro.libproblem.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.libproblem.R
import com.teldatro.libproblem.iview.IProblemTaskNameView
import com.teldatro.model.cruise.ProblemTaskNameBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ProblemTaskNamePresenter : BaseMvpPresenter<IProblemTaskNameView?>() {
    override fun initialize() {}
    fun getTaskInfo(
        activity: Activity?, httpCycleContext: HttpCycleContext?, deptName: String?,
        pageNumber: Int, pageSize: Int
    ) {
        CruiseShopApi.getInstance().getTaskInfo(
            CruiseShopParamsSet.getTaskInfo(httpCycleContext, deptName, pageNumber, pageSize),
            object :
                OnResponseCallback2<List<ProblemTaskNameBean>>(activity, R.string.loading_tips) {
                override fun onSuccess(result: List<ProblemTaskNameBean>?) {
                    super.onSuccess(result)
                    view?.getTaskInfo(result)
                }

                override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                    super.onSuccessError(errorCode, errorMsg)
                    view?.onFailure(errorMsg)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    view?.onFailure(msg)
                }
            })
    }
}
