/*
 * Callbacks that deliver a non-null exhibit comparison detail or a possibly null failure message.
 */
package com.teldatro.lib_display_than.iview

import com.teldatro.model.display.ExhibitComparisonBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IThanResultView : MvpView {

    /**
     * 获取陈列比对详情
     */
    fun getExhibitInfo(data: ExhibitComparisonBean)

    /**
     * 用户请求失败
     */
    fun msgFailure(status: String?)
}
