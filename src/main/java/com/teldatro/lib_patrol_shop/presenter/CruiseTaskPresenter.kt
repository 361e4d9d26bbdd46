/*
 * Fetches a single cruise task's detail by numeric id and passes the resulting bean to the
 * attached view.
 */
package com.teldatro.lib_patrol_shop.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.iview.ICruiseTaskView
import com.teldatro.model.cruise.CruiseTaskBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CruiseTaskPresenter : BaseMvpPresenter<ICruiseTaskView>(){

    override fun initialize() {

    }

    /**
     * Only success is handled. The view gets the bean only when one is received.
     */
    fun getCruiseTaskDetail(httpCycleContext: HttpCycleContext,id: Int){
        CruiseShopApi.getInstance().getCruiseTaskDetail(CruiseShopParamsSet.getTaskDetail(httpCycleContext,id),
            object :OnResponseCallback2<CruiseTaskBean?>(){
                // Error results and transport failures are left to OnResponseCallback2's own
                // handling, so the view receives no error call from this presenter.
                override fun onSuccess(cruiseTaskBean: CruiseTaskBean?) {
                    super.onSuccess(cruiseTaskBean)
                    cruiseTaskBean?.let { view?.getTaskDetail(it) }
                }
            })
    }
}
