/*
 * Event carrying the TaskUsersVo of an executor picked from a task.
 */
package com.teldatro.libtask.event

import com.teldatro.model.calendar.TaskUsersVo

class TaskClickExecutorEvent(val user: TaskUsersVo) {
}
