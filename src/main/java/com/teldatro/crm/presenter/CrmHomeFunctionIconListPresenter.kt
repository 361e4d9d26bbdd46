package com.teldatro.crm.presenter

import com.teldatro.crm.iview.ICrmHomeFunctionIconListView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * Binds the icon list view. It holds no state and sends no requests.
 */
class CrmHomeFunctionIconListPresenter : BaseMvpPresenter<ICrmHomeFunctionIconListView>() {

    override fun initialize() {

    }
}
