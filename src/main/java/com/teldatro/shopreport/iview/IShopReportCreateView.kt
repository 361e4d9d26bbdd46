/*
 * View callbacks for the report editing screen: loading the card, the outcome of a save together
 * with its draft flag, and loading the details of one report.
 */
package com.teldatro.shopreport.iview

import com.teldatro.model.shopreport.CardInfoAndStyleBean
import com.teldatro.model.shopreport.ShopPaperModel
import com.teldatro.model.shopreport.ShopReportListModel
import com.teldatro.ui.base.mvp.view.MvpView

interface IShopReportCreateView : MvpView {
    fun getCardByIdResult(bean: CardInfoAndStyleBean?)
    fun saveShopReportResult(shopReportListModel: ShopReportListModel?, shopPaperModel: ShopPaperModel?, isDraft: Boolean)
    fun selectShopPaperDetailsResult(shopReportListModel: ShopReportListModel?)
}
