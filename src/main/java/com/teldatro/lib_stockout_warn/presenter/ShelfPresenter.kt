/*
 * Loads one page of Shelf data through StockoutApi and passes the outcome to the attached
 * IShelfView. StockoutParamsSet builds the request parameters from the cycle context and the
 * paging values. The anonymous callback sends a success to getShelfList and both kinds of error to
 * getFailure.
 */
package com.teldatro.lib_stockout_warn.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problemaudit.StockoutApi
import com.teldatro.api.problemaudit.StockoutParamsSet
import com.teldatro.lib_stockout_warn.iview.IShelfView
import com.teldatro.model.stockout.Shelf
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class ShelfPresenter: BaseMvpPresenter<IShelfView>() {

    override fun initialize() {}

    fun getShelfList(httpCycleContext: HttpCycleContext?, pageNo:Int,pageSize:Int){
        StockoutApi.getInstance().getShelfList(StockoutParamsSet.getShelfList(httpCycleContext,pageNo,pageSize),
            object :OnResponseCallback<Shelf>(){
                // The base handler runs first. The view is updated only if getView() returns a
                // view, so with no view the loaded Shelf is discarded.
                override fun onSuccess(bean: Shelf?) {
                    super.onSuccess(bean)
                    getView()?.getShelfList(bean!!)
                }

                // A server-reported error and a request failure both reach the view only as a
                // message; resultCode and errorCode are not forwarded.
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
