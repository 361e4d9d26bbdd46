/*
 * Receives temperature and humidity history. The success callbacks accept possibly null models,
 * and each failure callback takes no arguments.
 */
package com.teldatro.intelligentcontrol.iview

import com.teldatro.model.intelligent.HumidityHistoryModel
import com.teldatro.model.intelligent.TemperatureHistoryModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IHistoryView : MvpView {
    fun getTemperatureSuccess(model: TemperatureHistoryModel?)
    fun getHumiditySuccess(model: HumidityHistoryModel?)
    fun getTemperatureHistoryFailed()
    fun getHumidityHistoryFailed()
}
