/*
 * MVP view contract that returns a nullable ShopListObj list from getGroupDetail, or signals a
 * no-argument error.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.result.ShopListObj
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberReceptionDeskGroupSelectShopView : MvpView {
    fun getGroupDetail(shopListObjs: List<ShopListObj>?)
    fun getGroupDetailError()
}
