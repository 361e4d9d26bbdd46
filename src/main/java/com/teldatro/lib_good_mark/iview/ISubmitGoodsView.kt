/*
 * Success carries no data, unlike the Boolean in IGoodsCollectView's saveSuccess, and errors
 * arrive as a nullable message.
 */
package com.teldatro.lib_good_mark.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ISubmitGoodsView : MvpView {
    /**
     * 保存商品成功
     *
     */
    fun saveSuccess()


    /**
     * 请求失败回调
     *
     * @param msg
     */
    fun getFailure(msg: String?)

}
