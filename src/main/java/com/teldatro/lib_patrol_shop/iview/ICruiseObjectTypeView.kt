package com.teldatro.lib_patrol_shop.iview

import com.teldatro.model.cruise.CruiseObjectTypeBean
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * The undone-message list is nullable, and no failure callback is declared.
 */
interface ICruiseObjectTypeView : MvpView {

    /**
     * 获取待办事件
     */
    fun getUndoneMessage(list: List<CruiseObjectTypeBean>?)
}
