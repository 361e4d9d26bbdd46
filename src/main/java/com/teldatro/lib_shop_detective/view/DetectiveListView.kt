/*
 * Callbacks through which a presenter reports loading the detective task list and deleting a task,
 * each with a success and a failure path.
 */
package com.teldatro.lib_shop_detective.view

import com.teldatro.model.detective.ShopDetectiveTask
import com.teldatro.ui.base.mvp.view.MvpView

interface DetectiveListView : MvpView {

    fun getDetectiveTaskListSuccess(taskList: List<ShopDetectiveTask>?)
    fun getDetectiveTaskListFail(msg: String?)


    fun deleteDetectiveTaskSuccess()
    fun deleteDetectiveTaskFail(msg: String?)
}
