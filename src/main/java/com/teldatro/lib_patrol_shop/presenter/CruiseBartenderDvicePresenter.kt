/*
 * Fetches patrol suggestions for a check type and user and forwards them to
 * ICruiseBartenderDviceView, reporting either kind of error through getFailure.
 */
package com.teldatro.lib_patrol_shop.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.iview.ICruiseBartenderDviceView
import com.teldatro.model.cruise.CruiseBartenderDviceBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * description:巡更建议界面的presenter类
 */
class CruiseBartenderDvicePresenter : BaseMvpPresenter<ICruiseBartenderDviceView>() {

    override fun initialize() {

    }

    fun getSuggest(httpCycleContext: HttpCycleContext?, checkType: Int, userId: String) {
        CruiseShopApi.getInstance().getSuggest(CruiseShopParamsSet.getSuggest(httpCycleContext, checkType, userId), object : OnResponseCallback<CruiseBartenderDviceBean?>() {
            // super.onSuccess is not called here, and a null bean is dropped without any view
            // call, so the view hears neither success nor failure in that case.
            override fun onSuccess(bartenderDviceBean: CruiseBartenderDviceBean?) {
                if (bartenderDviceBean != null) {
                    view?.getSuggest(bartenderDviceBean)
                }
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                // A null error text becomes an empty string, so getFailure always receives a
                // non-null value on both error paths.
                view?.getFailure(errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getFailure(msg ?: "")
            }
        })
    }
}
