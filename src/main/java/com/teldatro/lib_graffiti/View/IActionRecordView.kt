/*
 * Callbacks through which a presenter hands the view one page of switch action records or a
 * failure message.
 */
package com.teldatro.lib_graffiti.View

import com.teldatro.lib_graffiti.model.bean.ActionRecordBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IActionRecordView : MvpView {
    fun getSwitchRecordSuccess(actionRecordList: ActionRecordBean)
    fun getSwitchRecordFailed(msg: String)
}
