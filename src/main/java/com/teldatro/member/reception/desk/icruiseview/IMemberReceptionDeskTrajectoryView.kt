/*
 * MVP view contract for a TravelModel list, with Load and Refresh callbacks that share one error
 * callback.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.model.membership.TravelModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberReceptionDeskTrajectoryView : MvpView {
    fun getDepIdTravelLoad(travelModels: List<TravelModel>?)
    fun getDepIdTravelRefresh(travelModels: List<TravelModel>?)
    fun getDepIdTravelError()
}
