/*
 * EditGoodsPresenter reports recommended GoodsSearchBean matches through recommendGoods, and any
 * server error or failure through getFailure.
 */
package com.teldatro.lib_good_mark.iview

import com.teldatro.model.goodsmark.GoodsSearchBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IEditGoodsView : MvpView {
    /**
     * 推荐商品回调
     *
     */
    fun recommendGoods(list: List<GoodsSearchBean>)


    /**
     * 请求失败回调
     *
     * @param msg
     */
    fun getFailure(msg: String?)



}
