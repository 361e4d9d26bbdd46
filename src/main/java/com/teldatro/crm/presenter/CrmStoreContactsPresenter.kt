/*
 * Presenter for the store contacts view that makes no requests and has an empty initialize.
 */
package com.teldatro.crm.presenter

import com.teldatro.crm.iview.ICrmStoreContactsView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 门店联系人
 */
class CrmStoreContactsPresenter : BaseMvpPresenter<ICrmStoreContactsView>() {
    override fun initialize() {}
}
