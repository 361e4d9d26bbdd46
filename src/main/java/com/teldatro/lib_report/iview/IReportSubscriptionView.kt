/*
 * Callbacks a presenter calls on the view with loaded message and task lists, the id of a deleted
 * item, or failure messages; failures of the message list have their own callback.
 */
package com.teldatro.lib_report.iview

import com.teldatro.model.aireport.SubMsgBean
import com.teldatro.model.aireport.SubReportBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IReportSubscriptionView:MvpView {
    fun getSubMsgList(list:List<SubMsgBean>)

    fun getSubTaskList(list:List<SubReportBean>)

    fun deleteSuccess(id:Int)

    fun getFailure(msg:String?)

    fun getSubMsgFailure(msg:String?)
}
