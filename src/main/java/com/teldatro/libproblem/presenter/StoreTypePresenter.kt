package com.teldatro.libproblem.presenter

import android.app.Activity
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problem.PromOperateApi
import com.teldatro.api.problem.PromOperateParamSet
import com.teldatro.libproblem.R
import com.teldatro.libproblem.iview.IStoreTypeView
import com.teldatro.model.problem.ProblemFilterData
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class StoreTypePresenter : BaseMvpPresenter<IStoreTypeView?>() {
    override fun initialize() {}
    fun getStoreTypeList(activity: Activity?, httpCycleContext: HttpCycleContext?) {
        PromOperateApi.getInstance().getStoreType(
            PromOperateParamSet.getProblemCreateLimit(httpCycleContext),
            object :
                OnResponseCallback<List<ProblemFilterData>>(activity, R.string.loading_tips) {
                override fun onSuccess(list: List<ProblemFilterData>?) {
                    super.onSuccess(list)
                    view?.getStoreList(list!!)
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
