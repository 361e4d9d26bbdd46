/*
 * GoodsCollectPresenter calls saveSuccess(false) on a plain save and saveSuccess(true) when the
 * reply carries code 800017.
 */
package com.teldatro.lib_good_mark.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IGoodsCollectView : MvpView {
    /**
     * 保存商品成功回调
     *
     */
    fun saveSuccess(isTrain: Boolean)


    /**
     * 请求失败回调
     *
     * @param msg
     */
    fun getFailure(msg: String?)

}
