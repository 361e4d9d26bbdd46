/*
 * Declares the callbacks through which a screen receives shelf-shortage analysis results: each
 * request has a success method carrying parsed data and an error method carrying an optional
 * message. Most success payloads are nullable, so an implementation must handle a null body as
 * well as an empty list.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.OutOfDeskAnItemInfo
import com.teldatro.model.robot.OutOfDeskLinChartItemInfo
import com.teldatro.model.robot.OutOfDeskObstacleItemInfo
import com.teldatro.model.robot.OutOfDeskOverView
import com.teldatro.model.robot.SkuGoodInfo
import com.teldatro.model.robot.TopGoodsChartInfo
import com.teldatro.model.robot.TopGoodsInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IAnalysisOfRobotShortageView : MvpView {
    fun getScannedShelvesSuccess(data: MutableList<OutOfDeskObstacleItemInfo>?)
    fun getScannedShelvesError(errorMessage: String?)

    fun getShortageSummarySuccess(data: OutOfDeskOverView?)
    fun getShortageSummaryError(errorMessage: String?)

    fun getShortageShelfDetailSuccess(data: List<OutOfDeskAnItemInfo>?)
    fun getShortageShelfDetailError(errorMessage: String?)

    fun getLackGoodsTrendSuccess(data: MutableList<TopGoodsChartInfo>?)
    fun getLackGoodsTrendError(errorMessage: String?)

    fun postShortageDailyStatSuccess(data: MutableList<OutOfDeskLinChartItemInfo>?)
    fun postShortageDailyStatError(errorMessage: String?)

    /**
     * Unlike most success callbacks here, this list and the TopX list below are non-null and can
     * be iterated directly; this pair's failure method is named Fail rather than Error.
     */
    fun getLatestLogByDepIdSuccess(data: MutableList<SkuGoodInfo>)
    fun getLatestLogByDepIdFail(errorMessage: String?)

    fun getLackGoodsTopXSuccess(data: MutableList<TopGoodsInfo>)
    fun getLackGoodsTopXError(errorMessage: String?)
}
