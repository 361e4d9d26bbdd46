/*
 * Declares one view method that receives a non-null patrol task bean.
 */
package com.teldatro.lib_patrol_shop.iview

import com.teldatro.model.cruise.CruiseTaskBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICruiseTaskView : MvpView {
    fun getTaskDetail(cruiseTaskBean: CruiseTaskBean)
}
