/*
 * Presenter bound to ICrmContractSelectAgentView, with an empty initialize and no requests of its
 * own.
 */
package com.teldatro.crm.presenter

import com.teldatro.crm.iview.ICrmContractSelectAgentView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmContractSelectAgentPresenter : BaseMvpPresenter<ICrmContractSelectAgentView>() {
    override fun initialize() {

    }
}
