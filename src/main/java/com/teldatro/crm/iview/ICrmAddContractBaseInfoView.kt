package com.teldatro.crm.iview

import com.teldatro.crm.model.CrmContractTemplateInfo
import com.teldatro.model.crm.CrmCustomerBankInfo
import com.teldatro.model.crm.CrmCustomerInfo
import com.teldatro.model.crm.CrmCustomerListData
import com.teldatro.ui.base.mvp.view.MvpView

interface ICrmAddContractBaseInfoView:MvpView {
    fun onGetDefaultTemplateList(list: List<CrmContractTemplateInfo>)
    fun getCustomerBankList(list: List<CrmCustomerBankInfo>?)
    /**
     * The fetched customer list (null when the request failed) arrives together with oldCustomer.
     */
    fun getCustomerDataList(crmCustomerListData: CrmCustomerListData?, oldCustomer: CrmCustomerInfo)
    fun onError(msg: String?)
}
