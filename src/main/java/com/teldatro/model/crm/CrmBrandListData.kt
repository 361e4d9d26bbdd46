package com.teldatro.model.crm

class CrmBrandListData {
    /**
     * The list may be null; total defaults to 0.
     */
    var records: List<CrmBrandListInfo>? = null
    var total = 0
}
