/*
 * Callbacks a presenter calls on the view: the label list has loaded, a save succeeded, or a
 * failure message, which may be null.
 */
package com.teldatro.lib_report.iview

import com.teldatro.model.ai.event.EventLabel
import com.teldatro.ui.base.mvp.view.MvpView

interface IAddSubscriptionView:MvpView {

    fun getEventLabelSuccess(eventLabelList:List<EventLabel>)

    fun saveSuccess()

    fun getFailure(msg:String?)
}
