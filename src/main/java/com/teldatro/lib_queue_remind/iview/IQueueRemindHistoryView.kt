/*
 * Receives a page of history records, or null on failure, together with the request's isRefresh
 * flag.
 */
package com.teldatro.lib_queue_remind.iview

import com.teldatro.model.ai.aitrace.AiTraceHistoryBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IQueueRemindHistoryView : MvpView {

    fun getTaskRecordListResult(list : List<AiTraceHistoryBean>?, isRefresh: Boolean)

}
