/*
 * View callbacks that receive the list of unread pushed detective tasks, or a failure message.
 */
package com.teldatro.lib_shop_detective.view

import com.teldatro.model.detective.UnReadDetectiveTask
import com.teldatro.ui.base.mvp.view.MvpView

interface PushDetectiveTaskView : MvpView{


    fun getPushListSuccess(beanList: MutableList<UnReadDetectiveTask>?)
    fun getPushListFail(msg: String?)
}
