/*
 * View callbacks for paged search results with a refresh flag, and for the result of clearing the
 * search history.
 */
package com.teldatro.shopreport.iview

import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IShopReportSearchView : MvpView {

    fun getShopPaperListResult(dataList: List<ShopReportListModel>, isRefresh: Boolean)

    fun delShopPaperSearcHistory(isSuc: Boolean)
}
