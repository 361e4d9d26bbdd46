/*
 * Presenter for the contract to-do view; it binds the view type but sends no requests and keeps no
 * state.
 */
package com.teldatro.crm.presenter

import com.teldatro.crm.iview.ICrmContractBackLogView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 合同待办Presenter
 */
class CrmContractBackLogPresenter : BaseMvpPresenter<ICrmContractBackLogView>() {



    override fun initialize() {

    }
}
