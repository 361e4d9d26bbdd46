/*
 * Customer detail callbacks: a half-year chart, attendance history, face detail lists and travel
 * records each arrive with their own error callback, and a general fail callback takes a message.
 */
package com.teldatro.reception.list.icruiseview

import com.teldatro.model.membership.MemberAttendModel
import com.teldatro.model.membership.TravelModel
import com.teldatro.model.membership.XYStatisticalChartVo
import com.teldatro.model.ungroup.FaceDetailList
import com.teldatro.ui.base.mvp.view.MvpView

interface IMembershipCustomerView : MvpView {

    fun fail(msg: String)

    fun getFaceCustomerHalfYearChart(xyStatisticalChartVo:XYStatisticalChartVo)

    fun getFaceCustomerHalfYearChartError(msg: String)

    /**
     * Attendance history arrives as a non-null list of MemberAttendModel, so an empty result comes
     * as an empty list.
     */
    fun getAttendHistory(memberAttendModels: List<MemberAttendModel>)

    fun getAttendHistoryError(msg:String)

    fun getFaceSetDetailList(faceDetailLists: List<FaceDetailList>)

    fun getFaceSetDetailListError(msg:String)

    fun getDepIdTravel(travelModels: List<TravelModel>)

    /**
     * Unlike the other error callbacks here, this one takes no message.
     */
    fun getDepIdTravelError()
}
