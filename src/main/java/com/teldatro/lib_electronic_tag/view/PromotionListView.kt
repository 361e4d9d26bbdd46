/*
 * Success and failure callbacks for loading the promotion goods list; the failure message may be
 * null.
 */
package com.teldatro.lib_electronic_tag.view

import com.teldatro.model.electronictag.PromotionGoods
import com.teldatro.ui.base.mvp.view.MvpView

interface PromotionListView : MvpView {
    /**
     * 获取促销商品列表
     */
    @Throws
    fun getPromotionGoodsListSuccess(data: MutableList<PromotionGoods>)

    @Throws
    fun getPromotionGoodsFail(msg: String?)
}
