/*
 * Declares view callbacks for a list of TaskDetailModel entries and for a reminder result given as
 * a status code and tip text.
 */
package com.teldatro.lib_new_product.view

import com.teldatro.lib_new_product.bean.TaskDetailModel
import com.teldatro.ui.base.mvp.view.MvpView

interface TaskDetailView: MvpView {
    fun getTaskDetail(taskDetailList: List<TaskDetailModel>)
    fun remindResult(status: Int, tips: String)
}
