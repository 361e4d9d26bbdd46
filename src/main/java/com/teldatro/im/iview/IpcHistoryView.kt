/*
 * Defines the callback through which the presenter reports the query status and any result.
 */
package com.teldatro.im.iview

import com.teldatro.ui.base.mvp.view.MvpView

interface IpcHistoryView : MvpView {
    fun doGetIpcMeetingsResult(status: Int, obj: Any?)
}
