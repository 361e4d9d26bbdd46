/*
 * Receives statistics, aim data, chart points and the open task list through four separate
 * callbacks. The statistics and aim objects may arrive null, while both lists are non-null.
 */
package com.teldatro.lib_open_shop.view

import com.teldatro.lib_open_shop.bean.AimBean
import com.teldatro.lib_open_shop.bean.ChartDataModel
import com.teldatro.lib_open_shop.bean.OpenTaskBean
import com.teldatro.lib_open_shop.bean.StatisticDataModel
import com.teldatro.ui.base.mvp.view.MvpView

interface StatisticView: MvpView {
    fun getStatisticData(model:StatisticDataModel?)
    fun aimData(aimBean:AimBean?)
    fun chartData(chartDataList:List<ChartDataModel>)
    fun getOpenList(openList:List<OpenTaskBean>)
}
