/*
 * Receives ChartLinePresenter's read or share chart points with their lastTime; errors deliver an
 * empty string and an empty list.
 */
package com.teldatro.libshopreportmarket.iview

import com.teldatro.model.shopreportmarket.PaperPoint
import com.teldatro.ui.base.mvp.view.MvpView

interface IChartLineView : MvpView {
    fun getReadPointListResult(lastTime: String?, points: List<PaperPoint>)
    fun getSharePointListResult(lastTime: String?, points: List<PaperPoint>)
}
