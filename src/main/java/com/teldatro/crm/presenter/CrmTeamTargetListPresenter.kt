/*
 * Presenter bound to ICrmTeamTargetListView that sends no requests and keeps no state.
 */
package com.teldatro.crm.presenter

import com.teldatro.crm.iview.ICrmTeamTargetListView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmTeamTargetListPresenter : BaseMvpPresenter<ICrmTeamTargetListView>() {
    override fun initialize() {
    }
}
