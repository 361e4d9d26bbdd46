/*
 * Delivers submitted GoodsRecord entries already grouped into a map keyed by string, with each key
 * holding its own list, or a failure message.
 */
package com.teldatro.lib_good_mark.iview

import com.teldatro.model.goodsmark.GoodsRecord
import com.teldatro.ui.base.mvp.view.MvpView

interface ITrainRecordDetailView : MvpView {
    /**
     * 获取提交商品列表成功回调
     *
     * @param map
     */
    fun getGoodsList(map: Map<String, List<GoodsRecord>>)


    /**
     * 请求失败回调
     *
     * @param msg
     */
    fun getFailure(msg: String?)

}
