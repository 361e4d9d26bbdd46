/*
 * Requests a filtered, paged Stockout list through StockoutApi and hands the outcome to the
 * attached IStockoutWarnView. StockoutParamsSet.getStockoutList receives the status, the shelf and
 * department id lists, the optional time range and the paging values unchanged. The callback sends
 * a success to getStockoutList and either error path to getFailure.
 */
package com.teldatro.lib_stockout_warn.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.problemaudit.StockoutApi
import com.teldatro.api.problemaudit.StockoutParamsSet
import com.teldatro.lib_stockout_warn.iview.IStockoutWarnView
import com.teldatro.model.stockout.Stockout
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class StockoutWarnPresenter: BaseMvpPresenter<IStockoutWarnView>() {

    override fun initialize() {}

    fun getStockoutList(httpCycleContext: HttpCycleContext?, status:Int,shelfIdList:MutableList<Int>,depIdList:MutableList<Int>, startTime:String?, endTime:String?,pageNumber:Int,pageSize:Int){
        StockoutApi.getInstance().getStockoutList(StockoutParamsSet.getStockoutList(httpCycleContext,status,shelfIdList,depIdList,startTime,endTime,pageNumber,pageSize),
            object :OnResponseCallback<Stockout>(){
                override fun onSuccess(stockout: Stockout?) {
                    super.onSuccess(stockout)
                    getView()?.getStockoutList(stockout!!)
                }

                // Only the message reaches the view; resultCode here and errorCode in onFailure
                // are dropped, and nothing is delivered when getView() returns null.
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
