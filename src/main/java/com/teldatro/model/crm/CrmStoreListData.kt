/*
 * An open, serializable list holder that keeps its store entries in rows rather than records.
 */
package com.teldatro.model.crm

import java.io.Serializable

open class CrmStoreListData : Serializable {
    var total: Int = 0
    var rows: MutableList<CrmStoreInfo> = arrayListOf()

}
