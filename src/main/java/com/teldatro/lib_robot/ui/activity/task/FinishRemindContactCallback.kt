/*
 * Stores contacts picked for the finish reminder in CreateTaskV2Activity's createTaskUpLoadInfo as
 * parallel lists of ids and display names.
 */
package com.teldatro.lib_robot.ui.activity.task

import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.model.ungroup.User

internal class FinishRemindContactCallback(private val activity: CreateTaskV2Activity) : OnContactResultCallback {

    override fun onResult(type: String?, userList: List<User>?, isAtAll: Boolean, requestViewIndex: Int) {
        val data = activity.createTaskUpLoadInfo
        data.postValue(
            data.value?.apply {
                finishRemindPeople = userList?.map { it.id ?: -200 }?.toMutableList()
                finishRemindPeopleName = userList?.map { it.showName.orEmpty() }?.toMutableList()
            }
        )
    }
}
