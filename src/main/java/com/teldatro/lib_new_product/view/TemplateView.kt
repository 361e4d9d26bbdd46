/*
 * Declares a single view callback that receives TemplateModel items from the lib_open_shop
 * package.
 */
package com.teldatro.lib_new_product.view

import com.teldatro.lib_open_shop.bean.TemplateModel
import com.teldatro.ui.base.mvp.view.MvpView

interface TemplateView: MvpView {
    fun getTemplateList(templateList: List<TemplateModel>)
}
