/*
 * Count plus a nullable contract list; null until assigned.
 */
package com.teldatro.model.crm

class CrmOrderContractData {
    var count: Int = 0
    var data: List<CrmContractListInfo>? = null
}
