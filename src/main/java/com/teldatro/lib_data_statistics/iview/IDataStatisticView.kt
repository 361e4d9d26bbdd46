/*
 * View contract the statistics presenter reports to: four queries (overview, goods ranking, shop
 * ranking, trend chart), each with a success callback carrying parsed data and an error callback
 * carrying a message. Only the overview error message is nullable, because the presenter forwards
 * the server or transport text unchanged there; the other error callbacks always receive a
 * non-null string.
 */
package com.teldatro.lib_data_statistics.iview

import com.teldatro.model.datastatistics.Data
import com.teldatro.model.datastatistics.DataModel
import com.teldatro.model.datastatistics.DataStatisticsOverView
import com.teldatro.model.datastatistics.VoList
import com.teldatro.ui.base.mvp.view.MvpView

interface IDataStatisticView: MvpView {

    /**
     * 获取概括接口成功
     */
    fun getOverViewDataSuccess(overViewData: DataStatisticsOverView)

    /**
     * 获取概括接口失败
     */
    fun getOverViewDataError(errorMessage: String?)

    /**
     * 获取商品接口成功
     */
    fun getGoodsSalesDataSuccess(data: MutableList<Data>)

    /**
     * 获取商品接口失败
     */
    fun getGoodsSalesDataError(msg: String)

    /**
     * 获取门店接口成功
     */
    fun getShopSalesDataSuccess(data: MutableList<DataModel>)

    /**
     * 获取门店接口失败
     */
    fun getShopSalesDataError(msg: String)

    /**
     * 获取图表接口成功
     */
    fun getTrendDataSuccess(dataTimeVoList: MutableList<VoList>)

    /**
     * 获取图表接口失败
     */
    fun getTrendDataError(msg: String)

}
