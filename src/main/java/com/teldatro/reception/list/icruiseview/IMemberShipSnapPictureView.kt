/*
 * Snapshot picture callbacks: ShopTrajectoryModel lists arrive through refresh and load variants,
 * and deleting face-customer history reports only success or failure. None of the error callbacks
 * carries a message.
 */
package com.teldatro.reception.list.icruiseview

import com.teldatro.model.membership.ShopTrajectoryModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipSnapPictureView : MvpView {

    fun getMemberShipSnapPictureRefresh(shopTrajectoryModels: List<ShopTrajectoryModel>)

    fun getMemberShipSnapPictureLoad(shopTrajectoryModels: List<ShopTrajectoryModel>)

    fun getMemberShipSnapPictureError()

    fun deleteFaceCustomerHistory()

    fun deleteFaceCustomerHistoryError()
}
