/*
 * Declares a template-choosing view: a nullable template list, an error signal, a close request
 * and a handler-message trigger.
 */
package com.teldatro.lib_patrol_shop.iview

import com.teldatro.model.cruise.CruiseTemplateResult
import com.teldatro.ui.base.mvp.view.MvpView

interface ICruiseChooseTemplateView : MvpView {

    fun setList(list: List<CruiseTemplateResult>?)

    fun onEorror()

    /*
               关闭此页面
     */
    fun closeActivity()

    fun sendHandlerMsg()
}
