/*
 * Callbacks for a brand management list: brand list data and brand tag list data, both nullable,
 * or an error message.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmBrandListData
import com.teldatro.model.crm.CrmBrandTagListData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmBrandManageListView : MvpView {
    fun getList(crmBrandListData: CrmBrandListData?)
    fun getTagList(crmBrandTagListData: CrmBrandTagListData?)
    fun onError(msg: String?)
}
