/*
 * Receives a list of task project models through one callback.
 */
package com.teldatro.lib_open_shop.view

import com.teldatro.lib_open_shop.bean.TaskProjectModel
import com.teldatro.ui.base.mvp.view.MvpView

interface TaskStatusView: MvpView {
    fun getTaskStatusList(models:List<TaskProjectModel>)

}
