/*
 * Callbacks through which a presenter delivers 小音盒 mission lists, a bind outcome as a success flag
 * plus code, or an error message.
 */
package com.teldatro.xinfa.iview

import com.teldatro.model.xinfa.XiaoyinMissionInfo
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * description ：小音盒
 */
interface IXiaoyinMissionListView : MvpView {
    fun getMissionListSuccess(data: MutableList<XiaoyinMissionInfo>?)

    fun getAllMissionListSuccess(data: MutableList<XiaoyinMissionInfo>?)

    fun bindMissionSuccess(isSuccess: Boolean, code: Int)

    fun error(message: String?)
}
