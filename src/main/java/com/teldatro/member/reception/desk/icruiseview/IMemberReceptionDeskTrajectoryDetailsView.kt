/*
 * MVP view contract for a ShopTrajectoryModel list, with Load and Refresh success callbacks that
 * share one no-argument error callback.
 */
package com.teldatro.member.reception.desk.icruiseview

import com.teldatro.model.membership.ShopTrajectoryModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberReceptionDeskTrajectoryDetailsView : MvpView {
    fun getDepIdTravelDetailLoad(shopTrajectoryModels: List<ShopTrajectoryModel>?)
    fun getDepIdTravelDetailRefresh(shopTrajectoryModels: List<ShopTrajectoryModel>?)
    fun getDepIdTravelDetailError()
}
