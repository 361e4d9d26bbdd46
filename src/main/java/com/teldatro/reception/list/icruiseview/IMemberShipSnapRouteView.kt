/*
 * ShopTrajectoryDetailModel lists arrive through refresh and load callbacks; failure comes through
 * one callback with no argument, so no error text reaches the view.
 */
package com.teldatro.reception.list.icruiseview

import com.teldatro.model.membership.ShopTrajectoryDetailModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipSnapRouteView : MvpView {

    fun getMemberShipSnapRouteRefresh(shopTrajectoryModels: List<ShopTrajectoryDetailModel>)

    fun getMemberShipSnapRouteLoad(shopTrajectoryModels: List<ShopTrajectoryDetailModel>)

    fun getMemberShipSnapRouteError()
}
