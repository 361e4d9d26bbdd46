/*
 * Delivers handle-record data, the outcome of an approval whose message may be null, or an error.
 */
package com.teldatro.lib_crm_work_order.view

import com.teldatro.model.crmworkorder.DynamicHandleListData
import com.teldatro.ui.base.mvp.view.MvpView

interface IDynamicFormHandleListView : MvpView {

    fun getRecordData(listData: DynamicHandleListData)

    fun approvalResult(isSuccess: Boolean, msg: String?)

    fun onError(msg: String)
}
