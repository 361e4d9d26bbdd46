/*
 * Callbacks for a display task list: the parsed DisPlayTaskBean on success, or error text when
 * loading fails.
 */
package com.teldatro.lib_display_comparison.iview

import com.teldatro.model.displaytask.DisPlayTaskBean
import com.teldatro.ui.base.mvp.view.MvpView

interface IDisplayTaskDetailView : MvpView {

    fun getTaskList(data: DisPlayTaskBean)

    fun getFailed(msg: String?)

}
