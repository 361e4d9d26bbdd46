/*
 * Binds an IVisitHistoryView to the MVP base presenter; it sends no requests and needs no setup.
 */
package com.teldatro.librealproperty.presenter

import com.teldatro.librealproperty.iview.IVisitHistoryView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class IVisitHistoryPresenter:BaseMvpPresenter<IVisitHistoryView>() {


    override fun initialize() {
    }
}
