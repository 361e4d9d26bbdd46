/*
 * Holds the full detail of one customer as a mutable Serializable bean: address, bank and tax data
 * plus nested payment settings, secondary charges, performance shares, lead sources and linked
 * enterprises. Strings default to empty and lists to empty mutable lists. The three nested objects
 * and the three creation fields may be null.
 */
package com.teldatro.model.crm

import java.io.Serializable

/**
 * 客户详情
 */
class CrmCustomerInfoData : Serializable {
    var id: Int = 0
    var isRelationEnterprises: Int = 0
    var industry: String = ""
    var customerName: String = ""
    var brand: String = ""
    var customerStatus: String = ""
    var customerType: String = ""
    var customerAddress: String = ""
    var province: String = ""
    var city: String = ""
    var area: String = ""
    var customerOpenBank: String = ""
    var customerOpenAccount: String = ""
    var customerTaxpayerAccount: String = ""
    var contacts: String = ""
    var shopCount: Int = 0
    var ascription: Int = 0
    var erpId: String = ""
    var cluingSource: String = ""
    var customerInfoPays: CrmCustomerPaySettingInfo? = null
    var secondChargeModels: CrmCustomerSecondChargeListsData? = null
    var infoPerformances: CrmCustomerPerformancesListsData? = null
    var remark: String = ""
    var createTime: String? = null
    var createBy: String? = null
    var createName: String? = null
    var cluingModels: MutableList<CrmCustomerSourceInfo> = mutableListOf()
    var record: String = ""

    /**
     * Defaults to -1, unlike the other Int fields here, so an unset state stays distinct from
     * zero.
     */
    var cluingState: Int = -1
    var enterpriseInfoVoList:  MutableList<CrmEnterpriseInfo> = mutableListOf()
}
