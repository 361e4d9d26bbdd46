/*
 * Callbacks for five separately requested 小音盒 mission lists, each possibly null, plus one shared
 * error callback that carries only a message and so does not say which request failed.
 */
package com.teldatro.xinfa.iview

import com.teldatro.model.xinfa.XiaoyinMissionInfo
import com.teldatro.ui.base.mvp.view.MvpView

interface IXiaoyinMissionManageView : MvpView {
    fun getMissionListSuccess(data: List<XiaoyinMissionInfo>?)

    fun getAllMissionListSuccess(data: List<XiaoyinMissionInfo>?)

    fun getAvailableTempMissionListSuccess(data: List<XiaoyinMissionInfo>?)

    fun getNewMissionListSuccess(data: List<XiaoyinMissionInfo>?)

    fun getAvailableNewMissionListSuccess(data: List<XiaoyinMissionInfo>?)

    fun error(message: String?)
}
