package com.teldatro.lib_good_mark.iview

import com.teldatro.model.goodsmark.GoodsLibBean
import com.teldatro.model.goodsmark.GoodsReachBean
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * View for the goods library, reach and training count. Library loading has its own failure
 * callback besides getFailure.
 */
interface IGoodsLibView : MvpView {
    /**
     * 获取商品库成功回调
     *
     * @param bean
     */
    fun getGoodsLib(bean: GoodsLibBean)

    /**
     * 获取商品库失败回调
     *
     * @param msg
     */
    fun getLibFailure(msg: String?)



    /**
     * 获取商品到达率成功回调
     *
     * @param bean
     */
    fun getGoodsReach(bean: GoodsReachBean)


    /**
     * 获取商品训练数量成功回调
     *
     */
    fun getGoodsTrain(goodsNum: Int)

    /**
     * 请求失败回调
     *
     * @param msg
     */
    fun getFailure(msg: String?)

}
