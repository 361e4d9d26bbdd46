/*
 * Presenter for EmployeeTopView, built on the shared BaseMvpPresenter lifecycle through its
 * initialize override.
 */
package com.teldatro.lib_sales_top.presenter

import com.teldatro.lib_sales_top.view.EmployeeTopView
import com.teldatro.ui.base.mvp.presenter.BaseMvpPresenter

class EmployeeTopPresenter: BaseMvpPresenter<EmployeeTopView>() {
    override fun initialize() {
    }

    fun getEmployeeTopList(){
    }
}
