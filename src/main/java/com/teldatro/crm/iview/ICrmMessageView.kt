/*
 * Three callbacks: a user message list that may be null plus a refresh flag, a single message that
 * may be null, and a plain message id.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmUserMessage
import com.teldatro.model.crm.CrmUserMessageData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmMessageView: MvpView {
    fun onGetUserMessageList(messageListData: CrmUserMessageData?, isRefresh: Boolean)

    fun onGetMessageDetail(detail: CrmUserMessage?)

    fun onRefreshData(messageId: Int)
}
