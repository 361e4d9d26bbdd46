/*
 * Receives the template model list through one callback.
 */
package com.teldatro.lib_open_shop.view

import com.teldatro.lib_open_shop.bean.TemplateModel
import com.teldatro.ui.base.mvp.view.MvpView

interface TemplateView: MvpView {
    fun getTemplateList(templateList:List<TemplateModel>)
}
