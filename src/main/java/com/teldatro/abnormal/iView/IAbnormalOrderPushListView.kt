/*
 * Callbacks that deliver a list of unread abnormal messages, or an error message, to the screen.
 */
package com.teldatro.abnormal.iView

import com.teldatro.model.ungroup.AbnormalUnreadMsg
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 未读Push消息
 */
interface IAbnormalOrderPushListView : MvpView {

    fun getUnReadList(unReadMsgList: List<AbnormalUnreadMsg>?)

    fun getOrderListError(msg: String?)
}
