/*
 * Reports whether saving a shift group succeeded, with a code, and receives a nullable user list
 * with an integer.
 */
package com.teldatro.scheduling.iview

import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.view.MvpView

interface ISchedulingCreateModifyAttendanceGroupView :MvpView{

    fun addShiftGroupResult(isSuc: Boolean, code: String?)

    fun userIsGroup(users: MutableList<User>?, data: Int)
}
