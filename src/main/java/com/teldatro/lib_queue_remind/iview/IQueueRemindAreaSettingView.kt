/*
 * Contract for the area setting screen, which receives a snapshot result and a bodyNum result,
 * each null when its request failed.
 */
package com.teldatro.lib_queue_remind.iview

import com.teldatro.model.ai.aitrace.AiTraceNumBodyBean
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.ui.base.mvp.view.MvpView

interface IQueueRemindAreaSettingView : MvpView {

    fun getSnapPicResult(shakeCheckEntity : ShakeCheckEntity?)

    fun bodyNumResult(bean : AiTraceNumBodyBean?)

}
