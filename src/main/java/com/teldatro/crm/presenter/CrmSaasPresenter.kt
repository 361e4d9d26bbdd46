/*
 * Binds the SaaS view to the base presenter without adding any requests or setup.
 */
package com.teldatro.crm.presenter

import com.teldatro.crm.iview.ICrmSaasView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class CrmSaasPresenter : BaseMvpPresenter<ICrmSaasView>() {
    override fun initialize() {}
}
