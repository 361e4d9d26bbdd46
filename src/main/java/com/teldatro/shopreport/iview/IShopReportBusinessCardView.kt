/*
 * View callbacks for the card screen: the card lookup, the style list and the status update, with
 * the presenter sending null or an empty list on failure.
 */
package com.teldatro.shopreport.iview

import com.teldatro.model.shopreport.CardInfoAndStyleBean
import com.teldatro.model.shopreport.CardStyleBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IShopReportBusinessCardView : MvpView {
    fun getCardByIdResult(cardInfoAndStyleBean: CardInfoAndStyleBean?)
    fun getAllCardStyleResult(list: List<CardStyleBean>)

    /**
     * 更新个人名片功能启动状态
     */
    fun updateCardStatusReult(bean: CardInfoAndStyleBean?)
}
