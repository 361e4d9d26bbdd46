/*
 * Worker-list callbacks: getWorkerList receives a FaceWorkerBo that may be null, while
 * setWorkerList and both error callbacks carry no data at all.
 */
package com.teldatro.reception.list.icruiseview

import com.teldatro.model.membership.FaceWorkerBo
import com.teldatro.ui.base.mvp.view.MvpView

interface IMemberShipRegisterEmployeeView: MvpView {
    fun getWorkerList(faceWorkerBo: FaceWorkerBo?)

    fun getWorkerListError()

    fun setWorkerList()

    fun setWorkerListError()
}
