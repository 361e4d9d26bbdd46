/*
 * Declares only an error callback with a non-null message.
 */
package com.teldatro.lib_crm_work_order.view

import com.teldatro.ui.base.mvp.view.MvpView

interface IMyOrderFormView : MvpView {


    fun onError(msg: String)
}
