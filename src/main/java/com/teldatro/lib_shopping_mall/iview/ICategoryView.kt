package com.teldatro.lib_shopping_mall.iview

import com.teldatro.lib_shopping_mall.beans.CategoryBean
import com.teldatro.lib_shopping_mall.beans.CategoryGoods
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * Only the category list comes with a success flag; goods results have no failure callback of
 * their own.
 */
interface ICategoryView : MvpView {
    /**
     * 左侧数据
     *
     * @param categoryList 二级分类列表
     * @param isSuccess    是否获取成功
     */
    fun getCategoryList(categoryList: List<CategoryBean>, isSuccess: Boolean)

    /**
     * 分类下的商品
     *
     * @param categoryGoodsList 商品列表
     */
    fun getCategoryGoodsList(categoryGoodsList: List<CategoryGoods>)

    /**
     * 添加到购物车
     *
     * @param isSuccess 是否成功
     */
    fun addShopCart(isSuccess: Boolean)
}
