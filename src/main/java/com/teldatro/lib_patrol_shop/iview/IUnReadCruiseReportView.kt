/*
 * Declares unread-report view results: an updated position, a nullable list of nullable messages,
 * or a failure message.
 */
package com.teldatro.lib_patrol_shop.iview

import com.teldatro.model.cruise.WdzMsgBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IUnReadCruiseReportView : MvpView {

    fun updateSuccess(position: Int)

    fun getMsgSuccess(data: List<WdzMsgBean?>?)

    fun getFailure(msg: String?)

}
