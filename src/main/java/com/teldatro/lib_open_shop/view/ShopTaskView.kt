/*
 * Receives the task detail list through one callback, and the list itself may be null.
 */
package com.teldatro.lib_open_shop.view

import com.teldatro.lib_open_shop.bean.TaskDetailModel
import com.teldatro.ui.base.mvp.view.MvpView

interface ShopTaskView: MvpView {

    fun getTaskDetail(taskDetailList: List<TaskDetailModel>?)
}
