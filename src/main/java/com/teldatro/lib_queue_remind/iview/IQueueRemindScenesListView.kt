/*
 * Receives the cashier scene list for a department, or null when loading fails.
 */
package com.teldatro.lib_queue_remind.iview

import com.teldatro.model.ai.aitrace.AiCashierSceneBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IQueueRemindScenesListView : MvpView {

    fun getScenesResult(aiCashierSceneBeans : List<AiCashierSceneBean>?)

}
