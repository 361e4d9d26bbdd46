/*
 * Declares the view side of a member's store-visit screen. Each request has one success callback
 * that carries its model or list, and one error callback. Every error callback takes a message
 * except getDepIdTravelError, and fail carries a general reason. getAttendHistory is the only
 * success method whose list is nullable, so an implementation must handle null there.
 */
package com.teldatro.reception.list.icruiseview

import com.teldatro.model.membership.MemberAttendModel
import com.teldatro.model.membership.MemberDetailsLikeModel
import com.teldatro.model.membership.MemberShipEnterShopRecordModel
import com.teldatro.model.membership.TravelModel
import com.teldatro.model.membership.WeatherModel
import com.teldatro.model.membership.XYStatisticalChartVo
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * The callbacks carry no request identifiers, so when the same request is issued twice, the
 * arguments alone do not show which answer belongs to which call.
 */
interface IMemberShipCustomerEnterShopInfoView : MvpView {

    /**
     * 到店历史
     *
     * @param historyModel
     */
    fun getAttendHistory(historyModel: List<MemberAttendModel>?)

    /**
     * error
     *
     * @param errorMessage
     */
    fun getAttendHistoryError(errorMessage: String)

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
     * 获取最近一次出现的information
     *
     * @param memberShipEnterShopRecordModel
     */
    fun getDepIdInformation(memberShipEnterShopRecordModel: MemberShipEnterShopRecordModel)

    /**
     * error
     *
     * @param errorMessage
     */
    fun getDepIdInformationError(errorMessage: String)

    /**
     * 获取天气预报
     *
     * @param weatherModels
     */
    fun getWeatherDep(weatherModels: List<WeatherModel>)

    /**
     * error
     *
     * @param errorMessage
     */
    fun getWeatherDepError(errorMessage: String)

    /**
     * 获取喜欢的门店
     *
     * @param memberDetailsLikeModels
     */
    fun getLikeShop(memberDetailsLikeModels: List<MemberDetailsLikeModel>)

    /**
     * error
     *
     * @param errorMessage
     */
    fun getLikeShopError(errorMessage: String)

    /**
     * 错误原因
     *
     * @param msg
     */
    fun fail(msg: String)
}
