/*
 * Presenter bound to ITicketDetailView whose initialize hook is empty, so it issues no requests.
 */
package com.teldatro.lib_pos.activity.presenter

import com.teldatro.lib_pos.activity.iview.ITicketDetailView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class TicketDetailPresenter : BaseMvpPresenter<ITicketDetailView>() {
    override fun initialize() {
    }
}
