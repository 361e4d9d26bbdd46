/*
 * Passes users picked in the contact picker to the presenter's userIsGroup check, together with
 * the attendance group's id.
 */
package com.teldatro.scheduling.activity

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.model.ungroup.User

class UserGroupContactCallback(activity: SchedulingCreateModifyAttendanceGroupActivity) : OnContactResultCallback {
    private val activity: SchedulingCreateModifyAttendanceGroupActivity = activity

    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        // The id is sent as an empty string when attendanceGroupDetailBean is null, otherwise as
        // the text of its id.
        activity.presenter?.userIsGroup(activity, activity, if (activity.attendanceGroupDetailBean == null) "" else activity.attendanceGroupDetailBean?.id.toString(), userList?.toMutableList())
    }
}
