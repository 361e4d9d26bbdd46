/*
 * Presenter bound to ICrmPersonalTargetListView that defines no requests, and its initialize does
 * nothing.
 */
package com.teldatro.crm.presenter

import com.teldatro.crm.iview.ICrmPersonalTargetListView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmPersonalTargetListPresenter: BaseMvpPresenter<ICrmPersonalTargetListView>() {
    override fun initialize() {

    }
}
