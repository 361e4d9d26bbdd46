/*
 * View callbacks for a child task screen: SubTaskDetailPresenter sends detail data to
 * getChildTaskDetail and review outcomes to postSuccess or postFailed.
 */
package com.teldatro.lib_display_comparison.iview

import com.teldatro.model.displaytask.DisplayBean
import com.teldatro.ui.base.mvp.view.MvpView
import java.io.IOException

interface ISubTaskDetailView : MvpView{

    @Throws(IOException::class, ClassNotFoundException::class)
    fun getChildTaskDetail(displayBean: DisplayBean)

    fun postSuccess()
    fun postFailed()

    fun getFailed(msg: String?)
}
