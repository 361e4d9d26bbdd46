/*
 * Groups performance amounts into three serializable lists split by role group.
 */
package com.teldatro.model.crm

import java.io.Serializable

/**
 * Lists start empty, so entries can be added at once.
 */
class CrmCustomerPerformancesListsData : Serializable {
	var businessShare: MutableList<CrmCustomerPerformancesInfo> = mutableListOf()  // 运营总监金额
	var saleShare: MutableList<CrmCustomerPerformancesInfo> = mutableListOf()   // 事业部总经理、关系经理金额
	var afterSaleShare: MutableList<CrmCustomerPerformancesInfo> = mutableListOf()   // AE、CFO金额
}
