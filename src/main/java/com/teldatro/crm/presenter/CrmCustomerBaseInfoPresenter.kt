/*
 * Binds ICrmCustomerBaseInfoView to the MVP base; it issues no requests and initialize is empty.
 */
package com.teldatro.crm.presenter

import com.teldatro.crm.iview.ICrmCustomerBaseInfoView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmCustomerBaseInfoPresenter :BaseMvpPresenter<ICrmCustomerBaseInfoView>() {

    override fun initialize() {

    }
}
