/*
 * Callbacks for loading available price tags and unbinding a tag; each failure carries a nullable
 * message.
 */
package com.teldatro.lib_electronic_tag.view

import com.teldatro.model.electronictag.PriceTag
import com.teldatro.ui.base.mvp.view.MvpView

interface UnBindTagView : MvpView {
    /**
     * 获取可用电子标签列表
     */
    @Throws
    fun getPriceTagListSuccess(data: MutableList<PriceTag>)

    @Throws
    fun getPriceTagListFail(msg: String?)

    @Throws
    fun unbindSuccess()

    @Throws
    fun unbindFail(msg: String?)
}
