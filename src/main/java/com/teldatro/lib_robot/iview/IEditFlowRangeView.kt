/*
 * Callbacks for loading and submitting a flow detection area; loading returns a nullable
 * FlowAreaInfo and submitting returns a nullable String.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.FlowAreaInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IEditFlowRangeView : MvpView {
    fun getDetectAreaSuccess(data: FlowAreaInfo?)
    fun getDetectAreaError(errorMessage: String?)

    fun submitDetectAreaSuccess(data: String?)
    fun submitDetectAreaError(errorMessage: String?)
}
