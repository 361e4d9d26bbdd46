/*
 * Binds ICrmBrandManageDetailBrandListView to BaseMvpPresenter without making any requests;
 * initialize is empty.
 */
package com.teldatro.crm.presenter

import com.teldatro.crm.iview.ICrmBrandManageDetailBrandListView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmBrandManageDetailBrandListPresenter : BaseMvpPresenter<ICrmBrandManageDetailBrandListView?>() {
    override fun initialize() {}
}
