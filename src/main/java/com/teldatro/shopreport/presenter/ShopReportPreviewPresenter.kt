/*
 * Presenter for the report preview view; it adds nothing beyond an empty initialize.
 */
package com.teldatro.shopreport.presenter

import com.teldatro.shopreport.iview.IShopReportPreviewView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
* des : 简报预览界面
 */
class ShopReportPreviewPresenter : BaseMvpPresenter<IShopReportPreviewView>() {

    override fun initialize() {

    }
}
