/*
 * Declares view callbacks for update records, a project model, a privilege page toggle with a
 * status, and reminder results.
 */
package com.teldatro.lib_new_product.view

import com.teldatro.lib_new_product.bean.TaskProjectModel
import com.teldatro.lib_new_product.bean.UpdateRecord
import com.teldatro.ui.base.mvp.view.MvpView

interface TaskProcessDetailView: MvpView {
    fun getRecordList(modelList: List<UpdateRecord>)
    /**
     * The model may be null, so implementations must cope with a missing project.
     */
    fun getUserProject(model: TaskProjectModel?)
    fun showPrivilegePage(show: Boolean, status: Int)
    fun remindResult(status: Int, tips: String)
}
