/*
 * Receives ShopReportHelperPresenter's page of PaperHelperBean items, which may hold nulls, with
 * isRefresh, or connectFailure when the request fails.
 */
package com.teldatro.libshopreportmarket.iview

import com.teldatro.model.shopreportmarket.PaperHelperBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IShopReportHelperView : MvpView {
    fun getShopHelperListResult(list: List<PaperHelperBean?>, isRefresh: Boolean)
    fun connectFailure()
}
