/*
 * Presenter for the membership module view; it holds no state and sends no requests, and
 * initialize does nothing.
 */
package com.teldatro.reception.list.presenter

import com.teldatro.reception.list.icruiseview.IMemberShipModuleView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class MemberShipModulePresenter: BaseMvpPresenter<IMemberShipModuleView>() {
    override fun initialize() {
    }
}
