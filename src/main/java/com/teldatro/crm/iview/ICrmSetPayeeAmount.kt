/*
 * Receives payee code info that may be null after an amount is saved, or an error message that may
 * be null.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmPayeeCodeInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmSetPayeeAmount : MvpView {
    fun savePayeeAmountSuccess(codeInfo: CrmPayeeCodeInfo?)

    fun onError(msg: String?)

}
