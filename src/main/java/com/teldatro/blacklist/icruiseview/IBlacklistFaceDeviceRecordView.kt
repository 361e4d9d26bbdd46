/*
 * Callbacks for face photo records and their filter lists; onGetPhotos takes a nullable bean plus
 * an isDown flag instead of separate load and refresh methods, and failures arrive through
 * onGetPhotosFailed, fail or error.
 */
package com.teldatro.blacklist.icruiseview

import com.teldatro.model.membership.BlacklistFaceCustomerBean
import com.teldatro.model.ungroup.MemberShipSelectData
import com.teldatro.ui.base.mvp.view.MvpView

interface IBlacklistFaceDeviceRecordView : MvpView {
    fun onGetPhotos(faceCustomerBean: BlacklistFaceCustomerBean?, isDown: Boolean)
    fun shopFlowSuccess(data: List<MemberShipSelectData>)
    fun getDeviceSuccess(data: List<MemberShipSelectData>)
    fun onGetPhotosFailed()
    fun fail(msg: String)
    fun error(errorMessage: String)
}
