/*
 * View callback that receives the per-type order counts for the personal page; the value may be
 * null.
 */
package com.teldatro.lib_shopping_mall.iview

import com.teldatro.lib_shopping_mall.beans.PersonOrderCount
import com.teldatro.ui.base.mvp.view.MvpView

interface IPersonalView : MvpView {
    /**
     * 订单数量获取成功
     *
     * @param orderType 订单数量
     */
    fun getOrderTypeCount(orderType: PersonOrderCount?)
}
