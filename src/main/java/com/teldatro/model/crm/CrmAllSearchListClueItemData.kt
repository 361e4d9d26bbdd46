/*
 * One page of clue search results, holding the records list and a total count.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmAllSearchListClueItemData : Serializable {
    var records: List<CrmGlobalSearchClueInfo> = ArrayList()
    var total = 0
}
