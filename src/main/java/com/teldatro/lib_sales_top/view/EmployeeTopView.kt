/*
 * View callbacks for employee ranking: success carries no data, and failure carries a message.
 */
package com.teldatro.lib_sales_top.view

import com.teldatro.ui.base.mvp.view.MvpView

interface EmployeeTopView: MvpView {
    fun getEmployeeTopListSuccess()
    fun getEmployeeTopListFail(msg:String)
}
