/*
 * Presenter for the contract base information view, with no requests and nothing to initialize.
 */
package com.teldatro.crm.presenter

import com.teldatro.crm.iview.ICrmContractBaseInfoView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

/**
 * 合同基础信息Presenter
 */
class CrmContractBaseInfoPresenter : BaseMvpPresenter<ICrmContractBaseInfoView>() {

    override fun initialize() {

    }

}
