/*
 * Receives the shop list, or an error message, for the work status screen.
 */
package com.teldatro.librealproperty.iview

import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 工作状态管理
 */
interface IWorkStatusManagerView : MvpView {

    fun getShopListSuccess(shopListObjs: List<ShopListObj>)

    fun getShopListError(errorMessage: String)


}
