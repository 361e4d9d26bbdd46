/*
 * Presenter typed to the contact search fragment view, with no requests and nothing to initialize.
 */
package com.teldatro.crm.presenter

import com.teldatro.crm.iview.IFragmentCrmContactSearchView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmContactSearchPresenter : BaseMvpPresenter<IFragmentCrmContactSearchView>() {

    public override fun initialize() {

    }
}
