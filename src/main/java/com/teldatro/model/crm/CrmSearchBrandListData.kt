/*
 * A serializable page of brand records with a total count; records start empty.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmSearchBrandListData : Serializable {
    var total: Int = 0
    var records: MutableList<CrmBrandInfo> = arrayListOf()
}
