/*
 * Callbacks for unread messages: the message list, a failure message, and a source type paired
 * with a problem id.
 */
package com.teldatro.libproblem.iview

import com.teldatro.model.cruise.WdzMsgBean
import com.teldatro.ui.base.mvp.view.MvpView

interface UnreadProblemView:MvpView {
    fun getMsgSuccess(list: List<WdzMsgBean>)

    fun getFailure(msg: String?)

    fun getSorceType(type: Int, problemId: Int)
}
