/*
 * Task record list callbacks: a nullable mutable list of records on success, or a nullable error
 * message.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.TaskRecordInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ITaskRecordView : MvpView {
    fun getTaskRecordListSuccess(data: MutableList<TaskRecordInfo>?)
    fun getTaskRecordListError(errorMessage: String?)
}
