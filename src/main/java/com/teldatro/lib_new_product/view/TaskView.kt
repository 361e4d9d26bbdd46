/*
 * Declares a single view callback that receives a list of ReportBean items.
 */
package com.teldatro.lib_new_product.view

import com.teldatro.lib_new_product.bean.ReportBean
import com.teldatro.ui.base.mvp.view.MvpView

interface TaskView: MvpView {
    fun getTaskList(taskList: List<ReportBean>)
}
