/*
 * TravelModel lists arrive through separate refresh and load callbacks; the error callback takes
 * no message, so no cause reaches the view.
 */
package com.teldatro.reception.list.icruiseview

import com.teldatro.model.membership.TravelModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipShopTrajectoryView : MvpView {

    fun getDepIdTravelRefresh(travelModels: List<TravelModel>)

    fun getDepIdTravelLoad(travelModels: List<TravelModel>)

    fun getDepIdTravelError()
}
