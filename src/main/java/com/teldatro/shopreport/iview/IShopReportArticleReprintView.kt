/*
 * View callback that receives the card lookup result, or null when the presenter's request fails.
 */
package com.teldatro.shopreport.iview

import com.teldatro.model.shopreport.CardInfoAndStyleBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IShopReportArticleReprintView : MvpView {
    fun getCardByIdResult(cardInfoAndStyleBean: CardInfoAndStyleBean?)
}
