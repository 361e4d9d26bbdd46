/*
 * Presenter for the global-search clue list, with an empty initialize and no request methods.
 */
package com.teldatro.crm.presenter

import com.teldatro.crm.iview.ICrmGlobalSearchClueListView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmGlobalSearchClueListPresenter : BaseMvpPresenter<ICrmGlobalSearchClueListView>() {
    override fun initialize() {

    }
}
