/*
 * Callbacks for the task detail screen: the loaded task with an isUpdate flag, and success flags
 * for delete and modify.
 */
package com.teldatro.lib_queue_remind.iview

import com.teldatro.model.ai.aitrace.AiTraceCreateTaskBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IQueueRemindTaskDetailView : MvpView {

    fun getCashierTaskResult(bean : AiTraceCreateTaskBean?, isUpdate : Boolean)

    fun deleteResult(isSuc : Boolean)

    fun modifyResult(isSuc : Boolean)

}
