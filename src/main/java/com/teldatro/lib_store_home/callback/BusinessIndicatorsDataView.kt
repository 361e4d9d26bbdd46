/*
 * Callbacks for the business indicators screens. Each data request reports back through a Success
 * method, which carries the parsed model or list, or through a paired Error method, which carries
 * a message. Because it extends MvpView, a presenter can hold this view and deliver each result to
 * the method that matches it.
 */
package com.teldatro.lib_store_home.callback

import com.teldatro.lib_store_home.model.BusinessIndicatorsDataModel
import com.teldatro.lib_store_home.model.GuestUnitPriceModel
import com.teldatro.lib_store_home.model.HotSellModel
import com.teldatro.lib_store_home.model.StatisticModel
import com.teldatro.ui.base.mvp.view.MvpView

interface BusinessIndicatorsDataView : MvpView {

    /**
     * 获取经营指标数据成功
     */
    fun getBusinessIndicatorsDataResultSuccess(model: BusinessIndicatorsDataModel)

    fun getBusinessIndicatorsDataResultError(msg: String)

    /**
     * 获取热销商品数据成功
     */
    fun getHotSellSuccess(list: List<HotSellModel>)

    fun getHotSellError(msg: String)

    /**
     * 获取客单价排行数据成功
     */
    fun getUnitPriceRankingSuccess(list: List<GuestUnitPriceModel>)

    fun getUnitPriceRankingError(msg: String)

    /**
     * 获取订单与统计数据
     */
    fun getOrderStatisticsSuccess(model: StatisticModel)

    fun getOrderStatisticsError(msg: String)

    /**
     * 获取企业指标数据
     */
    fun getEnterpriseIndicatorsSuccess(list: List<Int>)

    /**
     * This is the only error callback whose message is nullable, so an implementation must cope
     * with null here.
     */
    fun getEnterpriseIndicatorsError(msg: String?)
}
