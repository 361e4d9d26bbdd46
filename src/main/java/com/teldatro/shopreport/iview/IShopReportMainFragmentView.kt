/*
 * View callbacks for the category list, a paged report list with a refresh flag, and the banner
 * results, where only the error path takes a non-null list.
 */
package com.teldatro.shopreport.iview

import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.model.shopreport.ShopReportTypeModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IShopReportMainFragmentView : MvpView {
    fun getCateListResult(dataList: List<ShopReportTypeModel>?)
    fun getShopPaperListResult(dataList: List<ShopReportListModel>, isRefresh: Boolean)
    fun getBannerListSuccess(dataList: List<ShopReportListModel>?)
    fun getBannerListError(dataList: List<ShopReportListModel>)
}
