/*
 * Receives a creator string that may be null and a mutable list of store user info that may be
 * null.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmStoreUserInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmStoreDetailView: MvpView {
    fun getStoreDetailInfo(creator: String?)
    fun getManagerList(managerList: MutableList<CrmStoreUserInfo>?)
}
