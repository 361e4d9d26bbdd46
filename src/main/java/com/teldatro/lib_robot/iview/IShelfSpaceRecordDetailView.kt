/*
 * Callback contract for a shelf space record detail screen. It receives a record's detail and the
 * dep-specific algorithm query result, each with a success and an error callback, and both success
 * payloads are nullable.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.RecordDetailInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IShelfSpaceRecordDetailView : MvpView {
    fun onTaskDetailSuccess(data: RecordDetailInfo?);
    fun onTaskDetailError(errorMessage: String?);
    fun queryDepSpecificAlgoSuccess(data: String?)
    fun queryDepSpecificAlgoError(errorMessage: String?)
}
