/*
 * Presenter bound to ICrmUnDoneView; it sends no requests and keeps no state.
 */
package com.teldatro.crm.presenter

import com.teldatro.crm.iview.ICrmUnDoneView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmUnDonePresenter : BaseMvpPresenter<ICrmUnDoneView>() {
    override fun initialize() {
    }
}
