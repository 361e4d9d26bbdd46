/*
 * Serializable customer record holding its groups, company details, contract figures and sales
 * owner, with a selected flag carried alongside; fields start as 0, false or empty.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmAgentInfo : Serializable {
    /**
     * Starts as an empty ArrayList rather than null.
     */
    var groupModels: List<CrmGroupInfo> = ArrayList()
    var area: String = ""
    var id: Int = 0
    var customerName: String = ""
    var isVoid: String = ""
    var customerType: Int = 0
    var createTime: String = ""
    var groupId: Int = 0
    var enterpriseId: Int = 0
    var cluingSource: String = ""
    var brand: String = ""
    var selected: Boolean = false
    var centerpriseId: Int = 0
    var contractCount: Int = 0
    var customerLevel: String = ""
    /**
     * Money amounts here and in contractMoney are kept as strings, not numbers.
     */
    var unPaidContractMoney: String = ""
    var industry: String = ""
    var shopCount: Int = 0
    var cooperationStatus: String = ""
    var createBy: String = ""
    var contractMoney: String = ""
    var saleUserUserName: String = ""
    /**
     * This property and isRelationEnterprises take their types from their defaults, Boolean and
     * Int.
     */
    var canBind = false

    var usercode: String = ""
    var isRelationEnterprises = 0

    var payType: String  = ""
}
