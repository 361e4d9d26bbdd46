/*
 * Declares view callbacks for a statistics screen: summary data, chart entries and a list of
 * OpenTaskBean items.
 */
package com.teldatro.lib_new_product.view

import com.teldatro.lib_new_product.bean.ChartDataModel
import com.teldatro.lib_new_product.bean.OpenTaskBean
import com.teldatro.lib_new_product.bean.StatisticDataModel
import com.teldatro.ui.base.mvp.view.MvpView

interface StatisticView: MvpView {
    /**
     * The model is nullable, so implementations must handle a missing StatisticDataModel.
     */
    fun getStatisticData(model: StatisticDataModel?)
    fun chartData(chartDataList: List<ChartDataModel>)
    fun getOpenList(openList: List<OpenTaskBean>)
}
