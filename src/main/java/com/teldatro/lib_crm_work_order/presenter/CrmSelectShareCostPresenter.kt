/*
 * Presenter for ICrmSelectShareCostView; it adds no setup and makes no requests.
 */
package com.teldatro.lib_crm_work_order.presenter

import com.teldatro.lib_crm_work_order.view.ICrmSelectShareCostView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmSelectShareCostPresenter: BaseMvpPresenter<ICrmSelectShareCostView>() {
    override fun initialize() {

    }
}
