/*
 * View callbacks that ShopTopPresenter invokes with the parsed SalesTopBean list or with a failure
 * message.
 */
package com.teldatro.lib_sales_top.view

import com.teldatro.model.salestop.SalesTopBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ShopTopView: MvpView {
    fun getShopTopListSuccess(data:MutableList<SalesTopBean>)
    fun getShopTopListFail(msg:String)
}
