/*
 * Binds an IRegisterVisitCustomerView to the MVP base presenter, with no requests of its own and
 * no setup.
 */
package com.teldatro.librealproperty.presenter

import com.teldatro.librealproperty.iview.IRegisterVisitCustomerView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IRegisterVisitCustomerPresenter: BaseMvpPresenter<IRegisterVisitCustomerView>(){

    override fun initialize() {
    }
}
