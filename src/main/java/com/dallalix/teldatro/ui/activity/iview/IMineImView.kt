/*
 * Delivers a task's time and content or a bare error, users read from a database, and a
 * state-coded organization lookup.
 */
package com.dallalix.teldatro.ui.activity.iview

import com.teldatro.model.ungroup.User
import com.teldatro.model.workgroup.UserOrganizeInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IMineImView : MvpView {

    fun onGetTask(time: String?, content: String?)

    fun onGetTaskError()

    fun getPeopleFromDbResult(users: List<User>?)

    fun doGetUserInfoRequestResult(state: Int, data: UserOrganizeInfo?)
}
