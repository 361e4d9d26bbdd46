/*
 * Receives users chosen in the contact picker, makes them the activity's charger list, and updates
 * the charger label to match.
 */
package com.teldatro.scheduling.activity

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.User
import com.teldatro.scheduling.R

class SelectedChargersCallback(activity: SchedulingCreateModifyAttendanceGroupActivity) : OnContactResultCallback {
    private val activity: SchedulingCreateModifyAttendanceGroupActivity = activity

    /**
     * The list is cleared first so a new pick replaces the old one rather than adding to it. The
     * label shows one name for a single user, the first name plus the count through a format
     * string for several (three users give the first name and "3"), and is emptied when none are
     * picked. type, isAtAll and requestViewIndex are not used.
     */
    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        activity.selectchargersList.clear()
        if (!ListUtils.isEmpty(userList)) {
            activity.selectchargersList.addAll(userList!!)
        }

        if (!ListUtils.isEmpty(activity.selectchargersList)) {

            if (activity.selectchargersList.size == 1) {
                activity.mBinding?.tvSchedulingCharger?.text = activity.selectchargersList[0].showName
            } else {
                activity.mBinding?.tvSchedulingCharger?.text = activity.getString(R.string.scheduling_select_users_num, activity.selectchargersList[0].showName, activity.selectchargersList.size.toString())
            }
        } else {
            activity.mBinding?.tvSchedulingCharger?.text = ""
        }
    }
}
