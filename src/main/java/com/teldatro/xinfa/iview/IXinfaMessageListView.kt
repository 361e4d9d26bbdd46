/*
 * Callbacks for a 心法 warning list, a completed handling action, one warning's non-null detail, and
 * an error message.
 */
package com.teldatro.xinfa.iview

import com.teldatro.model.xinfa.XinfaWarningInfo
import com.teldatro.model.xinfa.XinfaWarningInfoData
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * description ：心法消息
 */
interface IXinfaMessageListView : MvpView {
    fun getWorkOrderListSuccess(list: XinfaWarningInfoData?)

    fun dealSuccess()

    fun getWarningInfoDetail(detail: XinfaWarningInfo)

    fun error(message: String?)
}
