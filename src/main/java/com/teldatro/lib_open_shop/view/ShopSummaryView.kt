/*
 * Receives one overview data model, which may be null.
 */
package com.teldatro.lib_open_shop.view

import com.teldatro.lib_open_shop.bean.OvoViewDataModel
import com.teldatro.ui.base.mvp.view.MvpView

interface ShopSummaryView: MvpView {
    fun overviewData(data:OvoViewDataModel?)
}
