package com.teldatro.model.crm

class CrmBrandListData {
    /**
     * The list and its elements may both be null; total defaults to 0.
     */
    var records: List<CrmBrandListInfo?>? = null
    var total = 0
}
