/*
 * Callbacks that deliver a page of exhibits, possibly null, with the isRefresh flag the request
 * was made with, or else a failure message.
 */
package com.teldatro.lib_display_than.iview

import com.teldatro.model.display.ExhibitBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IMainView : MvpView {

    /**
     * 获取展示列表
     */
    fun getExhibitList(list: MutableList<ExhibitBean>?, isRefresh: Boolean)

    /**
     * 请求失败
     */
    fun msgFailure(message: String?)
}
