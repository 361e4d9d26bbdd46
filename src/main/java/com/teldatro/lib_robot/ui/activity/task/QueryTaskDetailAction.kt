/*
 * Asks the activity's presenter for task details only when robotTaskId is neither 0 nor -200.
 * Otherwise nothing is requested.
 */
package com.teldatro.lib_robot.ui.activity.task

import kotlinx.coroutines.CoroutineScope

internal class QueryTaskDetailAction (private val activity: CreateTaskV2Activity) {

    suspend operator fun CoroutineScope.invoke() {
        activity.apply {
            if (robotTaskId != 0 && robotTaskId != -200) {
                presenter.queryDetailById(activity, robotTaskId)
            }
        }
    }
}
