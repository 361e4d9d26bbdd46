/*
 * View callback that receives the loaded list of user roles.
 */
package com.teldatro.lib_contacts.viewinterface

import com.teldatro.model.label.UserRoleBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IUserRoleView: MvpView {
    fun getRoleList(roleList :List<UserRoleBean>)
}
