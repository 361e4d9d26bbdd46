/*
 * Receives the list of open task beans through one callback.
 */
package com.teldatro.lib_open_shop.view

import com.teldatro.lib_open_shop.bean.OpenTaskBean
import com.teldatro.ui.base.mvp.view.MvpView

interface OpenShopView: MvpView {
    fun getOpenList(openList:List<OpenTaskBean>)
}
