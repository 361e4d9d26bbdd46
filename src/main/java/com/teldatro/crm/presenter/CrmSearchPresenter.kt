/*
 * Presenter for the clue search view with an empty initialize and no requests, so it only links
 * the view to the base presenter.
 */
package com.teldatro.crm.presenter

import com.teldatro.crm.iview.ICrmSearchView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 线索搜索
 */
class CrmSearchPresenter : BaseMvpPresenter<ICrmSearchView>() {
    override fun initialize() {}
}
