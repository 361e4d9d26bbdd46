/*
 * Product-center presenter that makes no requests and has an empty initialize, so it only links
 * the view to the base presenter.
 */
package com.teldatro.crm.presenter

import com.teldatro.crm.iview.ICrmProductCenterView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 产品中心
 */
class CrmProductCenterPresenter : BaseMvpPresenter<ICrmProductCenterView>() {
    override fun initialize() {}
}
