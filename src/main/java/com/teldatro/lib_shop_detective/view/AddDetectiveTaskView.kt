/*
 * Callbacks a presenter uses to report whether creating a detective task succeeded, and to deliver
 * the task's check-item list or a failure message.
 */
package com.teldatro.lib_shop_detective.view

import com.teldatro.model.detective.TaskTemplateCheck
import com.teldatro.ui.base.mvp.view.MvpView

interface AddDetectiveTaskView : MvpView {

    fun createDetectiveTaskSuccess()
    fun createDetectiveTaskFail(msg: String?)

    fun getCheckItemListSuccess(checkList: MutableList<TaskTemplateCheck>?)
    fun getCheckItemListFail(msg: String?)
}
