/*
 * Presenter typed to the business-card search fragment view; it makes no requests and initialize
 * is empty.
 */
package com.teldatro.crm.presenter

import com.teldatro.crm.iview.IFragmentCrmBusinessCardSearchView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmBusinessCardSearchPresenter : BaseMvpPresenter<IFragmentCrmBusinessCardSearchView>() {

    public override fun initialize() {

    }
}
