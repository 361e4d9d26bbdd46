/*
 * Task record detail callbacks: a nullable record detail on success, or a nullable message on
 * error.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.RecordDetailInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface ITaskRecordDetailView : MvpView {
    fun onTaskDetailSuccess(data: RecordDetailInfo?);
    fun onTaskDetailError(errorMessage: String?);
}
