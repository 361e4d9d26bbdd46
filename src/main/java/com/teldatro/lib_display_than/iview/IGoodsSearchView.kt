/*
 * Callbacks a presenter uses to deliver the category list (possibly null), a non-null page of
 * search results, or a failure message to the search view.
 */
package com.teldatro.lib_display_than.iview

import com.teldatro.model.display.GoodsCateBean
import com.teldatro.model.display.GoodsSearchBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IGoodsSearchView : MvpView {

    /**
     * 获取分类列表
     */
    fun getCateList(list: List<GoodsCateBean>?)

    /**
     * 获取搜索到的商品列表
     */
    fun getGoodList(goodsSearchBean: GoodsSearchBean)

    /**
     * 请求失败
     */
    fun msgFailure(message: String?)
}
