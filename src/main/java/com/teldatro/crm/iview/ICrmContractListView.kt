/*
 * Callbacks delivering contract list data with its isRefresh flag, or an error message.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmContractListData
import com.teldatro.ui.base.mvp.view.MvpView

/**
 * 合同列表
 */
interface ICrmContractListView : MvpView {
    fun onError(msg: String?)
    fun getRecordData(listData: CrmContractListData?, isRefresh: Boolean)
}
