/*
 * Callbacks that deliver a page of records, possibly null, with the request's isRefresh flag, or
 * else a failure message.
 */
package com.teldatro.lib_display_than.iview

import com.teldatro.model.display.ExhibitRecordBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IThanRecordView : MvpView {
    /**
     * 获取展示列表
     */
    fun getExhibitRecord(list: MutableList<ExhibitRecordBean>?, isRefresh: Boolean)

    /**
     * 请求失败
     */
    fun msgFailure(message: String?)
}
