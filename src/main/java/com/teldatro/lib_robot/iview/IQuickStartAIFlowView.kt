/*
 * Callbacks for quick-starting the AI flow and for loading or submitting its detection area; the
 * detect-area pair repeats IEditFlowRangeView with the same parameter types.
 */
package com.teldatro.lib_robot.iview

import com.teldatro.model.robot.FlowAreaInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IQuickStartAIFlowView : MvpView {
    fun onQuickStartSuccess()
    fun onQuickStartError(errorMessage: String?)

    fun getDetectAreaSuccess(data: FlowAreaInfo?)
    fun getDetectAreaError(errorMessage: String?)

    fun submitDetectAreaSuccess(data: String?)
    fun submitDetectAreaError(errorMessage: String?)

}
