/*
 * A single callback that delivers contact data to the contract info step.
 */
package com.teldatro.crm.iview

import com.teldatro.model.ungroup.CrmContactsBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmCreateContractInfoView : MvpView {
    fun getCrmContactResult(data: CrmContactsBean?)
}
