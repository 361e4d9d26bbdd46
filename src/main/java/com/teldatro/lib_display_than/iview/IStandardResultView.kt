/*
 * Callbacks for loading, updating, deleting and adding an exhibit, each reporting its outcome to
 * the view; failures here carry a non-null message.
 */
package com.teldatro.lib_display_than.iview

import com.teldatro.model.display.ExhibitInfoBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IStandardResultView : MvpView {

    /**
     * 获取陈列详情
     */
    fun getExhibitInfo(data: ExhibitInfoBean)

    /**
     * 用户请求失败
     */
    fun msgFailure(msg: String)

    /**
     * 修改陈列成功
     */
    fun updateExhibit()

    /**
     * 删除成功
     */
    fun delExhibit()

    /**
     * 新增陈列
     * fromGoback 是否点击了跳回按钮
     */
    fun addExhibit(id: Int, fromGoback: Boolean)

    /**
     * 新增陈列失败
     * fromGoback 是否点击了跳回按钮
     */
    fun addExhibitFailure(msg: String, fromGoback: Boolean)
}
