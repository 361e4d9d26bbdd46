/*
 * Home screen callbacks in four success/error pairs: shop list, visiting-customer list, reg-type
 * update and face-customer removal. Only the two loads report an error message.
 */
package com.teldatro.librealproperty.iview

import com.teldatro.model.realproperty.RealPropertyListModel
import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 不动产首页
 */
interface IRealPropertyView : MvpView {

    fun getShopListSuccess(shopListObjs: List<ShopListObj>)

    fun getShopListError(errorMessage: String)

    /**
     * The visitor data arrives as one RealPropertyListModel rather than as a list.
     */
    fun getVisitCustomerListSuccess(realPropertyModels: RealPropertyListModel)

    fun getVisitCustomerListError(msg: String)

    fun updateRegTypeSuccess()

    fun updateRegTypeError()

    fun removeFaceCustomerSuccess()

    fun removeFaceCustomerError()


}
