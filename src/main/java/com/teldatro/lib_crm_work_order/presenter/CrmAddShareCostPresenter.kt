/*
 * Presenter for ICrmAddShareCostView with no setup and no requests of its own.
 */
package com.teldatro.lib_crm_work_order.presenter

import com.teldatro.lib_crm_work_order.view.ICrmAddShareCostView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmAddShareCostPresenter : BaseMvpPresenter<ICrmAddShareCostView>() {
    override fun initialize() {

    }
}
