/*
 * View callbacks for a saved report and for the list of report types offered when publishing.
 */
package com.teldatro.shopreport.iview

import com.teldatro.model.shopreport.ShopPaperModel
import com.teldatro.model.shopreport.ShopReportTypeModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IShopReportPublishSettingView : MvpView {
    fun saveShopReportResult(shopPaperModel: ShopPaperModel?)
    fun getCreateReportTypeListResult(dataList: List<ShopReportTypeModel>?)
}
