package com.teldatro.xinfa.iview

import com.teldatro.model.xinfa.XinfaMissionInfo
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * description ：心法任务
 */
interface IXinfaMissionListView : MvpView {
    /**
     * Lists arrive as the presenter received them, so they may be null, and so may the error
     * message.
     */
    fun getDeviceTaskInfoSuccess(data: List<XinfaMissionInfo>?)

    fun bindMissionSuccess()

    fun getMissionListSuccess(data: List<XinfaMissionInfo>?)

    fun getAvailableMissionListSuccess(data: List<XinfaMissionInfo>?)

    fun getNewTaskListSuccess(data: List<XinfaMissionInfo>?)

    fun error(message: String?)
}
