/*
 * Holds the string keys used to pass values between screens, plus string codes for task state and
 * day type. The adapter compares those codes against bean fields.
 */
package com.teldatro.lib_queue_remind.common

object Constants {
    const val TRANSIT_ROBOT_ID = "robotId"
    const val TRANSIT_SELECT_RESULT = "detectImageResultBean"
    const val TRANSIT_DETECT_IMAGE = "detectImageBean"
    const val TRANSIT_NEED_MODIFY = "needModify"
    const val TRANSIT_TASK_ID = "taskId"
    const val TRANSIT_ROBOT_DETAIL = "robotDetail"
    const val TRANSIT_SCENE_ID = "sceneId"
    const val TRANSIT_DEVICE_ID = "deviceId"
    const val TRANSIT_PIC_AREA = "picArea"
    const val TRANSIT_POSITION = "position"
    const val TRANSIT_TASK_DETAIL = "checkTaskBean"
    const val TRANSIT_DEPT_ID = "deptId"
    const val TRANSIT_DEPT_NAME = "deptName"
    const val TRANSIT_SCENE_NAME = "sceneName"
    const val TRANSIT_POSITION_ID = "positionId"
    /**
     * These codes are strings, not numbers, so bean fields must hold exactly the same text for the
     * adapter's comparisons to match.
     */
    const val AI_TRACE_TASK_STATE_STOP = "2"
    const val AI_TRACE_TASK_STATE_START = "1"
    const val AI_TRACE_DAY_TYPE_DAILY = "1"
    const val AI_TRACE_DAY_TYPE_WEEKEND = "2"
    const val AI_TRACE_DAY_TYPE_ACTIVITYDAY = "3"
    const val AI_TRACE_DAY_TYPE_ALL = "4"
}
