/*
 * Declares a single view callback that receives a list of OpenTaskBean items.
 */
package com.teldatro.lib_new_product.view

import com.teldatro.lib_new_product.bean.OpenTaskBean
import com.teldatro.ui.base.mvp.view.MvpView

interface OpenShopView: MvpView{
    fun getOpenList(openList: List<OpenTaskBean>)
}
