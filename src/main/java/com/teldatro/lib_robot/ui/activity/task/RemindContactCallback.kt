/*
 * Stores contacts picked for the reminder in createTaskUpLoadInfo as parallel lists of ids and
 * display names. A missing id becomes -200.
 */
package com.teldatro.lib_robot.ui.activity.task

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.model.ungroup.User

internal class RemindContactCallback(private val activity: CreateTaskV2Activity) : OnContactResultCallback {

    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        val data = activity.createTaskUpLoadInfo
        data.postValue(
            data.value?.apply {
                remindPeople = userList?.map { it.id ?: -200 }?.toMutableList()
                remindPeopleName = userList?.map { it.showName.orEmpty() }?.toMutableList()
            }
        )
    }
}
