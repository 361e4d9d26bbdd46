/*
 * View contract that receives nullable executor picture data or a nullable error message.
 */
package com.teldatro.libtask.iview

import com.teldatro.model.calendar.TaskExecutorPicData
import com.teldatro.ui.base.mvp.view.MvpView

interface ITaskExecutorPicView : MvpView {
    fun getExecutorPicSuccess(taskExecutorPicData: TaskExecutorPicData?)
    fun getError(msg: String?)
}
