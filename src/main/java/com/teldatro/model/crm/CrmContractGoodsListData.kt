/*
 * Wraps one page of goods results: a total count, top-level categories and goods records.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmContractGoodsListData : Serializable {
    var total: Int = 0
    var firstTypes: List<CrmContractGoodsCategoryInfo> = ArrayList()
    var records: List<CrmContractGoodsInfo> = ArrayList()
}
