/*
 * Callbacks for the goods-binding screen, pairing each result with a failure that carries a
 * nullable message: goods search, available tags, goods configuration and binding, plus the
 * display field list.
 */
package com.teldatro.lib_electronic_tag.view

import com.teldatro.model.electronictag.FieldBean
import com.teldatro.model.electronictag.GoodInfo
import com.teldatro.model.electronictag.GoodsBean
import com.teldatro.model.electronictag.PriceTag
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * The tag list, goods info and field list results may be null, and getConfigSuccess declares
 * IllegalAccessException, so Java callers must catch it.
 */
interface BindGoodsView : MvpView {

    /**
     * 获取商品列表
     */
    @Throws
    fun getGoodsListSuccess(data: MutableList<GoodsBean>)
    @Throws
    fun getGoodsFail(msg : String?)

    /**
     * 获取可用电子标签列表
     */
    @Throws
    fun getPriceTagListSuccess(data : MutableList<PriceTag>?)

    @Throws
    fun getPriceTagListFail(msg: String?)

    /**
     * 获取配置信息
     */
    @Throws(IllegalAccessException::class)
    fun getConfigSuccess(goodInfo: GoodInfo?)

    @Throws
    fun getConfigFail(msg: String?)

    /**
     * 绑定结果
     */
    @Throws
    fun bindSuccess()

    @Throws
    fun bindFail(msg: String?)

    /**
     * 获取显示字段
     */
    @Throws
    fun getFiledSuccess(filedList: MutableList<FieldBean>?)
}
