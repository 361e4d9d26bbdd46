/*
 * Declares unread-message view results. updateSuccess and getUnreadListSuccess have empty default
 * bodies, so only getTaskByMessageId and getUnreadList must be implemented.
 */
package com.teldatro.lib_patrol_shop.iview

import com.teldatro.model.im.NotifyMsgBean
import com.teldatro.model.im.NotifyMsgDetail
import com.teldatro.result.ReportMessage
import com.teldatro.ui.base.mvp.view.MvpView

interface UnreadCruiseView : MvpView {

    fun getTaskByMessageId(messageInfo: NotifyMsgDetail, item: NotifyMsgBean)

    fun updateSuccess(position: Int) {  }
    fun getUnreadList(reportMessages: List<ReportMessage>)

    fun getUnreadListSuccess(reportMessages: List<NotifyMsgBean>) { }

}
