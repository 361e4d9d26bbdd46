/*
 * Callbacks for the task creation screen: success flags for saving and updating a cashier task, an
 * hourly flow map keyed by string, and a default configuration.
 */
package com.teldatro.lib_queue_remind.iview

import com.teldatro.model.ai.aitrace.AiChartPositionBean
import com.teldatro.model.ai.aitrace.AiDefaultConfigBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IQueueRemindCreateTaskView : MvpView {

    fun saveCashierTaskResult(isSuc : Boolean)

    fun updateCashierTaskResult(isSuc : Boolean)

    fun getFlowGroupByHourTotalResult(map : Map<String, AiChartPositionBean>?)

    fun getDefaultConfigResult(bean : AiDefaultConfigBean?)

}
