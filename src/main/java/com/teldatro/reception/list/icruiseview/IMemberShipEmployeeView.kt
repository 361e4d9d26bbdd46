package com.teldatro.reception.list.icruiseview

import com.teldatro.model.membership.MemberAttendModel
import com.teldatro.model.membership.TravelModel
import com.teldatro.model.membership.XYStatisticalChartVo
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * Covers marking, the half-year chart, attend history and recent travel. registerOtherError and
 * getDepIdTravelError pass no message, while the chart and history errors do. fail carries a
 * separate reason.
 */
interface IMemberShipEmployeeView : MvpView {
    /**
     * 成功打标
     *
     * @param marks 打标备注
     */
    fun registerOther(marks: String)

    fun registerOtherError()

    /**
     * 获取半年人脸图表
     *
     * @param xyStatisticalChartVo
     */
    fun getFaceCustomerHalfYearChart(xyStatisticalChartVo: XYStatisticalChartVo)

    /**
     * error
     *
     * @param errorMessage
     */
    fun getFaceCustomerHalfYearChartError(errorMessage: String)


    /**
     * 到店历史
     *
     * @param memberAttendModels
     */
    fun getAttendHistory(memberAttendModels: List<MemberAttendModel>)

    /**
     * error
     *
     * @param errorMessage
     */
    fun getAttendHistoryError(errorMessage: String)

    /**
     * 获取最近日期
     *
     * @param travelModels
     */
    fun getDepIdTravel(travelModels: List<TravelModel>)

    /**
     * 获取最近日期失败
     */
    fun getDepIdTravelError()

    /**
     * 失败原因
     *
     * @param msg
     */
    fun fail(msg: String)
}
