/*
 * Pairs a success callback and an error callback for each of two lists, AiEventNew and AiEventTag;
 * lists and error messages may be null.
 */
package com.dallalix.lib_video.iview

import com.teldatro.model.ai.event.AiEventNew
import com.teldatro.model.ai.event.AiEventTag
import com.teldatro.ui.base.mvp.view.MvpView

interface IVideoAiView : MvpView {

    fun getAiEventSuccess(dataList : List<AiEventNew>?)

    fun getAiEventError(errorMsg: String?)

    fun getAiEventTAGSuccess(dataList : List<AiEventTag>?)

    fun getAiEventTAGError(errorMsg: String?)

}
