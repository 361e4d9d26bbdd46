/*
 * Binds an IRoleDetailView to a presenter but sends no requests; initialize does nothing.
 */
package com.teldatro.lib_contacts.presenter

import com.teldatro.lib_contacts.viewinterface.IRoleDetailView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class RoleDetailPresenter: BaseMvpPresenter<IRoleDetailView?>() {
    override fun initialize() {}
}
