/*
 * Receives ShopReportAnalysisPresenter's page of PaperAnalysisBean items with isRefresh echoed, or
 * webConnectFailure when the request fails.
 */
package com.teldatro.libshopreportmarket.iview

import com.teldatro.model.shopreportmarket.PaperAnalysisBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IShopReportAnalysisView : MvpView {
    fun getShopPaperAnalysisResult(list: List<PaperAnalysisBean>, isRefresh: Boolean)
    fun webConnectFailure()
}
