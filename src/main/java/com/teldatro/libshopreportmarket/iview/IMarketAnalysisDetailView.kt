/*
 * Receives one PaperAnalysisBean from MarketAnalysisDetailPresenter; no failure callback is
 * declared.
 */
package com.teldatro.libshopreportmarket.iview

import com.teldatro.model.shopreportmarket.PaperAnalysisBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IMarketAnalysisDetailView : MvpView {
    fun getDetailResult(bean: PaperAnalysisBean)
}
