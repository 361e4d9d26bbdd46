/*
 * Declares only an error callback, taking a non-null message.
 */
package com.teldatro.lib_crm_work_order.view

import com.teldatro.ui.base.mvp.view.MvpView

interface IDynamicFormOrderListView : MvpView {

    fun onError(msg: String)
}
