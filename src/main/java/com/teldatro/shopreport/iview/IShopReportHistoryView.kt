/*
 * View callbacks for a paged report history list with a refresh flag, and for the outcome of a
 * deletion.
 */
package com.teldatro.shopreport.iview

import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IShopReportHistoryView : MvpView {
    fun getShopPaperByStateResult(shopReportListModels: List<ShopReportListModel>?, isRefresh: Boolean)
    fun delPaper(isSuc: Boolean)
}
