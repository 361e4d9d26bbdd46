/*
 * A view contract with one success callback taking a GoodsRecord list and one failure callback
 * taking a nullable message.
 */
package com.teldatro.lib_good_mark.iview

import com.teldatro.model.goodsmark.GoodsRecord
import com.teldatro.ui.base.mvp.view.MvpView

interface IGoodsListView : MvpView {
    /**
     * 获取商品标注列表成功回调
     *
     * @param list
     */
    fun getGoodsList(list: List<GoodsRecord>)


    /**
     * 请求失败回调
     *
     * @param msg
     */
    fun getFailure(msg: String?)

}
