/*
 * Binds ICrmCostCenterMineView to the MVP base; it issues no requests and initialize is empty.
 */
package com.teldatro.crm.presenter

import com.teldatro.crm.iview.ICrmCostCenterMineView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmCostCenterMinePresenter : BaseMvpPresenter<ICrmCostCenterMineView>() {

    override fun initialize() {

    }
}
