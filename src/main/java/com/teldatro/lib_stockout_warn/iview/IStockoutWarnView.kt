/*
 * View callbacks that receive either a loaded Stockout result or a nullable failure message.
 */
package com.teldatro.lib_stockout_warn.iview

import com.teldatro.model.stockout.Stockout
import com.teldatro.ui.base.mvp.view.MvpView

interface  IStockoutWarnView:MvpView {
    fun getStockoutList(bean: Stockout)
    fun getFailure(msg:String?)
}
