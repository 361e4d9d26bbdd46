/*
 * Receives a nullable project model, whether to show the privilege page with a status, and whether
 * task processing succeeded.
 */
package com.teldatro.lib_open_shop.view

import com.teldatro.lib_open_shop.bean.TaskProjectModel
import com.teldatro.ui.base.mvp.view.MvpView

interface TaskProcessView: MvpView {
    fun getUserProject(model: TaskProjectModel?)
    fun showPrivilegePage(show: Boolean,status:Int)
    fun taskProcessResult(isSuccess:Boolean)
}
