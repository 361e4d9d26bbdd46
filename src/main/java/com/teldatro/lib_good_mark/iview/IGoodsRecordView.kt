/*
 * GoodsRecord entries arrive through getGoodsRecord, and errors arrive through getFailure with a
 * message that may be null.
 */
package com.teldatro.lib_good_mark.iview

import com.teldatro.model.goodsmark.GoodsRecord
import com.teldatro.ui.base.mvp.view.MvpView

interface IGoodsRecordView : MvpView {
    /**
     * 获取标注记录成功回调
     *
     * @param list
     */
    fun getGoodsRecord(list: List<GoodsRecord>)


    /**
     * 请求失败回调
     *
     * @param msg
     */
    fun getFailure(msg: String?)

}
