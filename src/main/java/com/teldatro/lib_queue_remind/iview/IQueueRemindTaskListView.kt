/*
 * Callbacks for the task list screen: a modify success flag, and a page of tasks with its
 * isRefresh flag.
 */
package com.teldatro.lib_queue_remind.iview

import com.teldatro.model.ai.aitrace.AiTraceTaskBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IQueueRemindTaskListView : MvpView {

    fun modifyResult(isSuc : Boolean)

    fun setList(list : List<AiTraceTaskBean>?, isRefresh: Boolean)

}
