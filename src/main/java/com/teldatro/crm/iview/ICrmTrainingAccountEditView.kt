/*
 * Training account edit callbacks: a non-null user list with an isClick flag, a single user that
 * may be null, save success, or an error that may be null.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmTrainingAccountUserInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmTrainingAccountEditView: MvpView {
    fun onGetTrainingAccountUserList(userList: List<CrmTrainingAccountUserInfo>, isClick: Boolean)
    fun onError(msg: String?)
    fun onSaveSuccess()
    fun onGetTrainingAccountUser(userInfo: CrmTrainingAccountUserInfo?)
}
