/*
 * Delivers one DynamicRecordListData result or an error message to a dynamic form list.
 */
package com.teldatro.lib_crm_work_order.view

import com.teldatro.model.crmworkorder.DynamicRecordListData
import com.teldatro.ui.base.mvp.view.MvpView

interface IDynamicFormListView : MvpView {

    fun getRecordData(listData: DynamicRecordListData)

    fun onError(msg: String)
}
