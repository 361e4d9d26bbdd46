/*
 * Holds one customer record as a mutable Serializable bean. Every field has a default, so a new
 * instance has empty strings, zero ids, an unselected flag and empty lists. Only signMode and
 * fatherCustomer can be null. It nests agent, group and bank-account records, and it also carries
 * the fields a contact log needs, so the same type serves customer lists and contact records.
 */
package com.teldatro.model.crm

import java.io.Serializable

/**
 * 客户信息
 */
class CrmCustomerInfo : Serializable {
    var usercode: String = ""
    var selected: Boolean = false//是否选中

    var cEnterpriseId: Int = 0
    var enterpriseId: Int = 0//子企业id
    var id: Int = 0//客户id
    var signMode: String? = null//签约模式

    var respName: String = ""
    var contractMoney: String = ""
    var unPaidContractMoney: String = ""
    var groupName: String = ""

    /**
     * 插入到联系记录里面的一些字段
     */
    var logId: Int = 0
    var customerName: String = ""
    var customerStatus: String = ""
    var brand: String = ""
    var industry: String = ""
    var area: String = ""
    var customerType: String = ""
    var customerLevel: String = ""

    var erpId: String = ""

    var createBy: String = ""
    var createTime: String = ""

    var updateBy: String = ""
    var updateTime: String = ""
    var isVoid: String = ""

    var fatherCustomer: CrmAgentInfo? = null
    /**
     * children, groupModels and bankOwnList start as empty ArrayLists but are typed as read-only
     * List, so callers replace the whole list rather than adding items through it.
     */
    var children: List<CrmAgentInfo> = arrayListOf()
    var groupModels: List<CrmGroupInfo> = arrayListOf()
    var bankOwnList: List<CrmCustomerBankInfo> = arrayListOf()
    var shopCount: Int = 0
    var contractCount: Int = 0
    var saleUserUserName: String = ""
    var operateUserName: String = ""
    var afterSaleUserName: String = ""
    var payType: String = ""
    var cooperationStatus: String = ""
    var cluingSource: String = ""

    //联系记录独有字段
    var logTime: String = ""
    var contactContent: String = ""
}
