/*
 * Reports the result of saving a contract subject: success or an error message.
 */
package com.teldatro.crm.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmContractAddSubjectView:MvpView {
    fun onError(msg: String?)
    fun onSaveSuccess()
}
