/*
 * Presenter that fetches shortage-analysis data for the robot inspection screens and passes each
 * result to an attached IAnalysisOfRobotShortageView. Every public method follows the same path:
 * build the request parameters with RobotParamsSet, send them through the RobotApi singleton, then
 * turn the three callback outcomes into one success call or one error call on the view. Business
 * errors and transport failures both go to the same error method, and only the message text
 * reaches the view. No state is kept between calls, so requests can be made in any order, and each
 * reply is delivered on its own.
 */
package com.teldatro.lib_robot.presenter

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.robot.RobotApi
import com.teldatro.api.robot.RobotParamsSet
import com.teldatro.lib_robot.iview.IAnalysisOfRobotShortageView
import com.teldatro.model.robot.OutOfDeskAnItemInfo
import com.teldatro.model.robot.OutOfDeskLinChartItemInfo
import com.teldatro.model.robot.OutOfDeskObstacleItemInfo
import com.teldatro.model.robot.OutOfDeskOverView
import com.teldatro.model.robot.ShelfManagerPostInfo
import com.teldatro.model.robot.SkuGoodInfo
import com.teldatro.model.robot.TopGoodsChartInfo
import com.teldatro.model.robot.TopGoodsInfo
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * The class holds no fields of its own, and every reply reaches the screen through the inherited
 * view reference; if that reference is null, for example after the view is detached, the result is
 * dropped.
 */
class AnalysisOfRobotShortagePresenter : BaseMvpPresenter<IAnalysisOfRobotShortageView>() {

    /**
     * Nothing is prepared here, because each request builds its own parameters and callback.
     */
    override fun initialize() {


    }

    /**
     * 机器人巡检 - 缺货分析 - 获取缺货分析概要
     */
    fun getShortageSummary(context: HttpCycleContext, startTime: String, endTime: String, depId: Int) {
        // If RobotApi.getInstance() returns null, the safe call skips the request entirely, and
        // the view gets neither a success call nor an error call.
        RobotApi.getInstance()?.getShortageSummary(RobotParamsSet.getShortageSummary(context, startTime, endTime, depId), object : OnResponseCallback<OutOfDeskOverView>() {
            override fun onSuccess(data: OutOfDeskOverView?) {
                super.onSuccess(data)
                // The overview is passed on unchanged and may be null, so the view's success
                // handler must accept a null summary.
                view?.getShortageSummarySuccess(data)
            }

            // This runs when the server answers with a non-success result code; the code itself is
            // dropped and only the message is forwarded.
            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getShortageSummaryError(errorMessage)
            }

            // A transport-level failure is reported through the same error method as a business
            // error, so the view cannot tell the two apart, and errorCode is not passed on.
            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getShortageSummaryError(msg)
            }
        })
    }

    /**
     * 机器人巡检 - 缺货分析 - 获取缺货分析货架清单
     */
    fun getShortageShelfDetail(context: HttpCycleContext, startTime: String, endTime: String, depId: Int) {
        // The parameters come from the same builder as getShortageSummary, so this request carries
        // exactly the same start time, end time and department id as the summary request.
        RobotApi.getInstance()?.getShortageShelfDetail(RobotParamsSet.getShortageSummary(context, startTime, endTime, depId), object : OnResponseCallback<MutableList<OutOfDeskAnItemInfo>>() {
            override fun onSuccess(data: MutableList<OutOfDeskAnItemInfo>?) {
                super.onSuccess(data)
                // The shelf list is forwarded as received, so it may be null rather than empty.
                view?.getShortageShelfDetailSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getShortageShelfDetailError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getShortageShelfDetailError(msg)
            }
        })
    }

    /**
     * 机器人巡检 - 缺货分析 - 获取缺货报警趋势图
     */
    fun postShortageDailyStat(context: HttpCycleContext, depId: Int, obstacleIds: List<Int>?) {
        // obstacleIds may be null, and it is handed to the parameter builder as it is.
        RobotApi.getInstance()?.postShortageDailyStat(RobotParamsSet.postShortageDailyStat(context, depId, obstacleIds), object : OnResponseCallback<MutableList<OutOfDeskLinChartItemInfo>>() {
            override fun onSuccess(data: MutableList<OutOfDeskLinChartItemInfo>?) {
                super.onSuccess(data)
                view?.postShortageDailyStatSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.postShortageDailyStatError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.postShortageDailyStatError(msg)
            }
        })
    }

    /**
     * 机器人巡检 - 缺货分析 - 获取有缺货的货架清单
     */
    fun getScannedShelves(context: HttpCycleContext, depId: Int) {
        // Only the department id is sent, so this list has no time range, unlike the summary and
        // shelf-detail requests.
        RobotApi.getInstance()?.getScannedShelves(RobotParamsSet.getScannedShelves(context, depId), object : OnResponseCallback<MutableList<OutOfDeskObstacleItemInfo>>() {
            override fun onSuccess(data: MutableList<OutOfDeskObstacleItemInfo>?) {
                super.onSuccess(data)
                view?.getScannedShelvesSuccess(data)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getScannedShelvesError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getScannedShelvesError(msg)
            }
        })
    }

    /**
     * 机器人巡检 - 缺货分析 - 获取该货架上的手机端价格信息
     */
    fun getLatestLogByDepId(context: HttpCycleContext,shelfManagerPostInfo: ShelfManagerPostInfo) {

        RobotApi.getInstance()?.getLatestLogByDepId(RobotParamsSet.getLatestLogByDepId(context, shelfManagerPostInfo), object : OnResponseCallback<MutableList<SkuGoodInfo>>() {
            override fun onSuccess(data: MutableList<SkuGoodInfo>?) {
                super.onSuccess(data)
                // A null list from the server becomes an empty list, and a non-null one is copied
                // with toMutableList, so the view always gets a non-null list that it can change
                // without touching the callback's data.
                view?.getLatestLogByDepIdSuccess((data?.toMutableList() ?: mutableListOf()) as MutableList<SkuGoodInfo>)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getLatestLogByDepIdFail(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getLatestLogByDepIdFail(msg)
            }
        })
    }

    /**
     * 机器人巡检 - 缺货分析 - 获取该货架topX缺货分析
     */
    fun getLackGoodsTopX(context: HttpCycleContext,
                         depId: Int, startTime: String, endTime: String, topX: String) {

        // topX is passed to the parameter builder as an unparsed String, exactly as the caller
        // supplied it.
        RobotApi.getInstance()?.getLackGoodsTopX(RobotParamsSet.getLackGoodsTopX(context, depId, startTime, endTime, topX), object : OnResponseCallback<MutableList<TopGoodsInfo>>() {
            override fun onSuccess(data: MutableList<TopGoodsInfo>?) {
                super.onSuccess(data)
                // This uses the same null-to-empty and copy step as the price-log reply, so the
                // view never receives null here.
                view?.getLackGoodsTopXSuccess((data?.toMutableList() ?: mutableListOf()) as MutableList<TopGoodsInfo>)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getLackGoodsTopXError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getLackGoodsTopXError(msg)
            }
        })
    }

    /**
     * 机器人巡检 - 缺货分析 - 获取商品缺货趋势图
     */
    fun getLackGoodsTrend(context: HttpCycleContext,
                         depId: Int, startTime: String, endTime: String) {

        RobotApi.getInstance()?.getLackGoodsTrend(RobotParamsSet.getLackGoodsTrend(context, depId, startTime, endTime), object : OnResponseCallback<MutableList<TopGoodsChartInfo>>() {
            override fun onSuccess(data: MutableList<TopGoodsChartInfo>?) {
                super.onSuccess(data)
                // A null trend reply reaches the view as an empty list, which is unlike
                // getShortageSummary and the other first four requests, which forward null as it
                // is.
                view?.getLackGoodsTrendSuccess((data?.toMutableList() ?: mutableListOf()) as MutableList<TopGoodsChartInfo>)
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                view?.getLackGoodsTrendError(errorMessage)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                view?.getLackGoodsTrendError(msg)
            }
        })
    }
}
