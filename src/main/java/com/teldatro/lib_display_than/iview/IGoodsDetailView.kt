/*
 * Callbacks through which a presenter delivers one goods detail or a possibly null failure
 * message.
 */
package com.teldatro.lib_display_than.iview

import com.teldatro.model.display.GoodsDetailBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IGoodsDetailView : MvpView {

    fun getGoodsDetail(bean: GoodsDetailBean)

    /**
     * 请求失败
     */
    fun msgFailure(message: String?)
}
