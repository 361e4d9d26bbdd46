/*
 * ShopTrajectoryModel lists arrive through refresh and load callbacks, and deleting face-customer
 * history reports only success or failure; no error callback carries a message.
 */
package com.teldatro.reception.list.icruiseview

import com.teldatro.model.membership.ShopTrajectoryModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IShopSnapPicturesView : MvpView {

    fun getDepIdTravelDetailRefresh(shopTrajectoryModels: List<ShopTrajectoryModel>)

    fun getDepIdTravelDetailLoad(shopTrajectoryModels: List<ShopTrajectoryModel>)

    fun getDepIdTravelDetailError()

    fun deleteFaceCustomerHistory()

    fun deleteFaceCustomerHistoryError()
}
