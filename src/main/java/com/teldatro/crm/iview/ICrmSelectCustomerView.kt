/*
 * Delivers a page of customers with an isRefresh flag, and one customer's attachment result.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmCustomerBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmSelectCustomerView : MvpView {
    fun setList(list: List<CrmCustomerBean>?, isRefresh: Boolean)
    fun getCustomerAttachmentResult(bean: CrmCustomerBean?)
}
