/*
 * Callbacks that deliver categories, goods pages or failures to the library view.
 */
package com.teldatro.lib_display_than.iview

import com.teldatro.model.display.GoodsCateBean
import com.teldatro.model.display.NewExhibitGoodsBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IGoodsLibView : MvpView {
    /**
     * 获取分类列表
     */
    fun getCateList(list: List<GoodsCateBean>?)

    /**
     * 获取商品列表
     */
    fun getGoodsList(goodsList: NewExhibitGoodsBean, isMyNew: Boolean)

    /**
     * 请求失败
     */
    fun msgFailure(message: String?)
}
