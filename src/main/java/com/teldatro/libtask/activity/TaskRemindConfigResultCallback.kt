/*
 * Receives the contacts picked for a deadline reminder and writes them back into
 * TaskRemindConfigActivity. It replaces the activity's appointUserList, shows the chosen names in
 * the deadline-person field, and rebuilds appointObjectPersonList from the same users.
 */
package com.teldatro.libtask.activity

import androidx.core.content.ContextCompat

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.model.calendar.TaskBeforeDeadlinePersonModel
import com.teldatro.model.ungroup.User

/**
 * 通讯录回调
 */
class TaskRemindConfigResultCallback(val activity: TaskRemindConfigActivity) :
    OnContactResultCallback {
    override fun onResult(
        type: String?,
        userList: List<User>?,
        isAtAll: Boolean,
        requestViewIndex: Int
    ) {
        activity.appointUserList.clear()
        if (!ListUtils.isEmpty(userList)) activity.appointUserList.addAll(userList!!.toList())
        if (!ListUtils.isEmpty(userList)) {
            val builder = StringBuilder()
            if (userList != null) {
                for (i in userList.indices) {
                    builder.append(userList[i].showName).append(",")
                }
            }
            activity.binding.tvBeforeDeadlineTimePerson.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.color_ff9900
                )
            )
            // Each name is followed by a comma, and the substring up to lastIndex drops the last
            // one; for example, "A" and "B" give "A,B," and then "A,B".
            activity.binding.tvBeforeDeadlineTimePerson.text =
                builder.substring(0, builder.lastIndex)
        } else {
            // With no users the field takes the other colour and its text is cleared.
            activity.binding.tvBeforeDeadlineTimePerson.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.color_B3000000
                )
            )
            activity.binding.tvBeforeDeadlineTimePerson.text = ""
        }
        activity.appointObjectPersonList.clear()
        if (!ListUtils.isEmpty(userList) && userList != null)
            for (user in userList) {
                // Users without an id still appear in appointUserList and in the shown names, but
                // they are left out of this list.
                if (user.id != null) {
                    val personModel = TaskBeforeDeadlinePersonModel(user.id!!.toInt().toString(), user.showName.toString(), 0, 1)
                    activity.appointObjectPersonList.add(personModel)
                }
            }
    }
}
