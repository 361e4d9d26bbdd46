/*
 * View callbacks for a task detail screen, with success and failure pairs for child task lists,
 * shelf clearing and posting; the failure messages here are non-null Strings.
 */
package com.teldatro.lib_display_comparison.iview

import com.teldatro.model.displaytask.DisPlayTaskChildBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ITaskDetailView:MvpView {

    fun getChildTaskList(data:DisPlayTaskChildBean)

    fun getFailed(msg: String)

    fun clearShelfSuccess()
    fun clearShelfFailed(msg: String)

    fun postSuccess()
    fun postFailed(msg: String)

    fun getBatchNum(batchNum:String)

    fun getAuditDetail(data:DisPlayTaskChildBean)
}
