/*
 * Shows a delivery address detail and signals that a product update has finished.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmProductAddressDetailBean
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmProductAddressDetailView : MvpView {
    fun updateProductResult()
    fun queryDeliverAddressDetail(bean: CrmProductAddressDetailBean?)
}
