/*
 * Callbacks for loading available price tags and pushing to them; unlike the sibling views, both
 * failure messages here are non-null.
 */
package com.teldatro.lib_electronic_tag.view

import com.teldatro.model.electronictag.PriceTag
import com.teldatro.ui.base.mvp.view.MvpView

interface PriceTagPushView : MvpView {

    /**
     * 获取可用电子标签列表
     */
    @Throws
    fun getPriceTagListSuccess(data: MutableList<PriceTag>)

    @Throws
    fun getPriceTagListFail(msg : String)

    @Throws
    fun pushSuccess()

    @Throws
    fun pushFail(msg : String)

}
