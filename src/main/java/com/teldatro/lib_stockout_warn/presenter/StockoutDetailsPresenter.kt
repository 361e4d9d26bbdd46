/*
 * Fetches a single StockoutDetail by id through one of two StockoutApi endpoints and passes the
 * outcome to the attached IStockoutDetailsView. Both methods build identical parameters with
 * StockoutParamsSet.getStockoutDetails and use the same callback shape. A success goes to
 * getStockoutDetail, and a server-reported error or a request failure goes to getFailure as a
 * message only, with its code dropped. Both paths feed the same view method, so the view cannot
 * tell which endpoint produced the data.
 */
package com.teldatro.lib_stockout_warn.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problemaudit.StockoutApi
import com.teldatro.api.problemaudit.StockoutParamsSet
import com.teldatro.lib_stockout_warn.iview.IStockoutDetailsView
import com.teldatro.model.stockout.StockoutDetail
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class StockoutDetailsPresenter: BaseMvpPresenter<IStockoutDetailsView>() {

    override fun initialize() {}

    fun getStockoutDetail(httpCycleContext: HttpCycleContext?,id:Int){
        StockoutApi.getInstance().getStockoutDetails(StockoutParamsSet.getStockoutDetails(httpCycleContext,id),
            object :OnResponseCallback<StockoutDetail>(){
                override fun onSuccess(bean: StockoutDetail?) {
                    super.onSuccess(bean)
                    // The base handler runs before the view call, and if getView() returns null
                    // the detail is simply dropped.
                    getView()?.getStockoutDetail(bean!!)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    getView()?.getFailure(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    getView()?.getFailure(msg)
                }
            })
    }

    /**
     * Differs from getStockoutDetail only in calling getStockoutDetailsV2; the parameter builder
     * and the view routing are the same.
     */
    fun getStockoutDetailV2(httpCycleContext: HttpCycleContext?,id:Int){
        StockoutApi.getInstance().getStockoutDetailsV2(StockoutParamsSet.getStockoutDetails(httpCycleContext,id),
            object :OnResponseCallback<StockoutDetail>(){
                override fun onSuccess(bean: StockoutDetail?) {
                    super.onSuccess(bean)
                    getView()?.getStockoutDetail(bean!!)
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    getView()?.getFailure(errorMessage)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    getView()?.getFailure(msg)
                }
            })
    }
}
