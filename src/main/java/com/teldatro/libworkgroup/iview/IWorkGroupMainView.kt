/*
 * MVP view contract taking a nullable message payload, a topic-role flag, and a nullable
 * HandoverBookBo as the creation result.
 */
package com.teldatro.libworkgroup.iview

import com.teldatro.model.handover.ForceRemindMsgData
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.ui.base.mvp.view.MvpView

interface IWorkGroupMainView : MvpView {
    fun getMsgListSuccess(msgData: ForceRemindMsgData?)
    fun getHasTopicRole(has: Boolean)
    fun createHandoverBookResult(handoverBookBo : HandoverBookBo?)
}
