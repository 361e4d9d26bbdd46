/*
 * View callbacks that receive a detective task's detail bean, or a failure message.
 */
package com.teldatro.lib_shop_detective.view

import com.teldatro.model.detective.ShopDetectiveTaskDetail
import com.teldatro.ui.base.mvp.view.MvpView

interface TaskDetectiveDetailView : MvpView {

    fun getDetectiveTaskDetail(bean: ShopDetectiveTaskDetail?)
    fun getDetectiveTaskDetailFail(msg: String?)
}
