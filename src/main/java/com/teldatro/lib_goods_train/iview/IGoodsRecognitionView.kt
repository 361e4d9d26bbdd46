/*
 * Callbacks through which a presenter hands a view recognized goods or a failure message; both
 * default to no-ops.
 */
package com.teldatro.lib_goods_train.iview

import com.teldatro.model.goodstrain.GoodsRecognitionBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IGoodsRecognitionView : MvpView {
    /**
     * 商品识别返回数据
     */
    fun goodsRecognitionSuccess(list: List<GoodsRecognitionBean>) {}

    /**
     * 商品识别失败信息
     */
    fun goodsRecognitionFail(msg: String?) {}
}
