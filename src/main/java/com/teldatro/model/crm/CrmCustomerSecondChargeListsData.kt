/*
 * Splits charge-person entries into three serializable lists by role group, each starting empty.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmCustomerSecondChargeListsData : Serializable {
	var operates: MutableList<CrmCustomerChargePersonInfo> = mutableListOf()  // 运营总监
	var afterSales: MutableList<CrmCustomerChargePersonInfo> = mutableListOf()   // AE、CFO
	var sales: MutableList<CrmCustomerChargePersonInfo> = mutableListOf()   // 事业部总经理、关系经理
}
