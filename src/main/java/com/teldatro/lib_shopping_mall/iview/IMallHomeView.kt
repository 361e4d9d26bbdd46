package com.teldatro.lib_shopping_mall.iview

import com.teldatro.lib_shopping_mall.beans.GoodsBean
import com.teldatro.lib_shopping_mall.beans.HomeModelBean
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * verifyGoodsListSuccess passes modelType back so the view can match the goods to the template
 * that asked for them.
 */
interface IMallHomeView : MvpView {
    /**
     * 获取模板成功
     *
     * @param templates 模板
     */
    fun getTemplateSuccess(templates: List<HomeModelBean.Components>)

    /**
     * 获取模板失败
     */
    fun getTemplateFailed()

    /**
     * 模板商品属性（店铺）获取成功
     *
     * @param modelType 模板id
     * @param goodList  店铺列表
     */
    fun verifyGoodsListSuccess(modelType: String, goodList: List<GoodsBean>)

    /**
     * 模板商品属性（店铺）获取失败
     */
    fun verifyGoodsListFailed()
}
