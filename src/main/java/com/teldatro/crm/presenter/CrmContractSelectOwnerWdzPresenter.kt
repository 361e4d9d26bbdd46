/*
 * Presenter for ICrmContractSelectOwnerWdzView that issues no requests and does nothing in
 * initialize.
 */
package com.teldatro.crm.presenter

import com.teldatro.crm.iview.ICrmContractSelectOwnerWdzView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmContractSelectOwnerWdzPresenter : BaseMvpPresenter<ICrmContractSelectOwnerWdzView>() {
    override fun initialize() {

    }
}
