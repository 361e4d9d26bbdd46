/*
 * A single callback that hands an MvpView a nullable list of AiTaskAlgo.
 */
package com.dallalix.lib_video.iview

import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.ui.base.mvp.view.MvpView

interface IAiTaskView : MvpView {

    fun onGetAiTaskAlgoSuccess(list: List<AiTaskAlgo>?)

}
