/*
 * Single callback that takes message data, which may be null, and a refresh flag.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmMessageData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmMessageListView: MvpView {
    fun onGetMessageList(messageData: CrmMessageData?, isRefresh: Boolean)
}
