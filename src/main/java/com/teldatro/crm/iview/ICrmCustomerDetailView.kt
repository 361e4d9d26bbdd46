/*
 * Single callback that receives customer info data, and that data may be null.
 */
package com.teldatro.crm.iview

import com.teldatro.model.crm.CrmCustomerInfoData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmCustomerDetailView: MvpView {
    fun getCustomerDetailInfo(crmCustomerInfoData: CrmCustomerInfoData?)
}
