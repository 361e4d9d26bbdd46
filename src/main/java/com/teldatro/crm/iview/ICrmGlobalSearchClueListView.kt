/*
 * Single search results callback in which both the data and the type string are non-null.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmAllSearchListData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmGlobalSearchClueListView: MvpView {
    fun getSearchDataList(crmAllSearchListData: CrmAllSearchListData, type: String)
}
