package com.teldatro.lib_patrol_shop.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.iview.IInspectionPlanView
import com.teldatro.model.cruise.InspectionPlanBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * Loads the inspection plans page by page for InspectionShopFragment.
 */
class InspectionPlanPresenter : BaseMvpPresenter<IInspectionPlanView>() {
    override fun initialize() {

    }

    /**
     * A reply without records gives the view an empty list, so an empty first page shows the
     * empty view; failures pass their message on.
     */
    fun getPlanList(httpCycleContext: HttpCycleContext?, page: Int, pageSize: Int) {
        CruiseShopApi.getInstance().getInspectionPlanList(
            CruiseShopParamsSet.getInspectionPlanList(httpCycleContext, page, pageSize),
            object : OnResponseCallback2<InspectionPlanBean?>() {
                override fun onSuccess(data: InspectionPlanBean?) {
                    super.onSuccess(data)
                    view?.getInspectionPlanList(data?.records ?: emptyList())
                }

                override fun onSuccessError(errorCode: String?, errorMsg: String?) {
                    super.onSuccessError(errorCode, errorMsg)
                    view?.getFailure(errorMsg)
                }

                override fun onFailure(errorCode: Int, errorMsg: String?) {
                    super.onFailure(errorCode, errorMsg)
                    view?.getFailure(errorMsg)
                }
            })
    }
}
