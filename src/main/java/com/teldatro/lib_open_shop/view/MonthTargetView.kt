/*
 * Receives monthly targets keyed by an integer, and the whole map may be null.
 */
package com.teldatro.lib_open_shop.view

import com.teldatro.lib_open_shop.bean.OpenShopMonthTarget
import com.teldatro.ui.base.mvp.view.MvpView

interface MonthTargetView: MvpView {
    fun getMonthTargetList(targetMap: Map<Int, OpenShopMonthTarget>?)
}
