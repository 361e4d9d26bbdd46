/*
 * Search results callback where the data may be null; it also carries a type string, a refresh
 * flag and a search-all flag.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmAllSearchListData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmGlobalSearchView: MvpView {
    fun getSearchDataList(
        crmAllSearchListData: CrmAllSearchListData?,
        type: String,
        isRefresh: Boolean,
        isSearchAll: Boolean
    )
}
