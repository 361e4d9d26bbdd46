/*
 * Declares view callbacks for a possibly null TaskProjectModel, a task processing success flag,
 * and showing or hiding a privilege page with a status.
 */
package com.teldatro.lib_new_product.view

import com.teldatro.lib_new_product.bean.TaskProjectModel
import com.teldatro.ui.base.mvp.view.MvpView

interface TaskProcessView: MvpView {
    fun getUserProject(model: TaskProjectModel?)
    fun taskProcessResult(isSuccess: Boolean)
    fun showPrivilegePage(show: Boolean, status: Int)
}
