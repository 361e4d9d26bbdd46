/*
 * Receives a nullable project model, a privilege page toggle with a status, the update record
 * list, and a remind result made of a status and tip text.
 */
package com.teldatro.lib_open_shop.view

import com.teldatro.lib_open_shop.bean.TaskProjectModel
import com.teldatro.lib_open_shop.bean.UpdateRecord
import com.teldatro.ui.base.mvp.view.MvpView

interface TaskProcessDetailView: MvpView {
    fun getUserProject(model: TaskProjectModel?)
    fun showPrivilegePage(show: Boolean,status:Int)
    fun getRecordList(modelList:List<UpdateRecord>)
    fun remindResult(status:Int,tips:String)
}
