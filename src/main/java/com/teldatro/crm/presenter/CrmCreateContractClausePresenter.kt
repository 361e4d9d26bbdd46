/*
 * Binds ICrmCreateContractClauseView to the base presenter; initialize does nothing, and no
 * requests are made.
 */
package com.teldatro.crm.presenter

import com.teldatro.crm.iview.ICrmCreateContractClauseView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmCreateContractClausePresenter : BaseMvpPresenter<ICrmCreateContractClauseView>() {
    override fun initialize() {
    }

}
