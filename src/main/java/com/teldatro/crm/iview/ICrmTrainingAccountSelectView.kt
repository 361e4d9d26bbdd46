/*
 * Receives a non-null list of training account users, or an error message that may be null.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmTrainingAccountUserInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmTrainingAccountSelectView: MvpView {
    fun onGetTrainingAccountUserList(userList: List<CrmTrainingAccountUserInfo>)
    fun onError(msg: String?)
}
