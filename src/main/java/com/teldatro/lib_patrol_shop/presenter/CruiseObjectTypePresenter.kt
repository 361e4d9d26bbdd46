/*
 * Presenter that asks the server for unfinished messages filtered by object type and passes them
 * to the view. The object type list may be null and is forwarded as it stands to the parameter
 * builder.
 */
package com.teldatro.lib_patrol_shop.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.cruiseapi.CruiseShopApi
import com.teldatro.api.cruiseapi.CruiseShopParamsSet
import com.teldatro.lib_patrol_shop.iview.ICruiseObjectTypeView
import com.teldatro.model.cruise.CruiseObjectTypeBean
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CruiseObjectTypePresenter : BaseMvpPresenter<ICruiseObjectTypeView>() {
    override fun initialize() {

    }

    fun getUndoneMessageObjectType(httpCycleContext: HttpCycleContext?, objectTypes: List<String>?){
        CruiseShopApi.getInstance().getUndoneMessageObjectType(CruiseShopParamsSet.getUndoneMessageObjectType(httpCycleContext,objectTypes),
            object : OnResponseCallback2<List<CruiseObjectTypeBean?>?>(){
            override fun onSuccess(data: List<CruiseObjectTypeBean?>?) {
                super.onSuccess(data)
                // A null list produces no view call. Null entries are dropped, so the view always
                // receives a list of non-null beans.
                if(data != null) {
                    view?.getUndoneMessage(data.filterNotNull())
                }
            }
        })
    }
}
