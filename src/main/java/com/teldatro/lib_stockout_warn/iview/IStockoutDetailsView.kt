/*
 * View callbacks that receive either a loaded StockoutDetail or a nullable failure message from a
 * detail request.
 */
package com.teldatro.lib_stockout_warn.iview

import com.teldatro.model.stockout.StockoutDetail
import com.teldatro.ui.base.mvp.view.MvpView

interface IStockoutDetailsView:MvpView {
    fun getStockoutDetail(bean: StockoutDetail)
    fun getFailure(msg:String?)
}
