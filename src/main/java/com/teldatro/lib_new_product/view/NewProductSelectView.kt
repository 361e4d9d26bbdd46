/*
 * Declares a single view callback that receives a loaded list of NewProductModel templates.
 */
package com.teldatro.lib_new_product.view

import com.teldatro.lib_new_product.bean.NewProductModel
import com.teldatro.ui.base.mvp.view.MvpView

interface NewProductSelectView: MvpView {
    fun getTemplateList(templateList: List<NewProductModel>)
}
