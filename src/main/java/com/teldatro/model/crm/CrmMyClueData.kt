/*
 * Total count plus a nullable clue list that is null by default.
 */
package com.teldatro.model.crm

class CrmMyClueData {
    var total: Int = 0
    var records: List<CrmMyClueInfo>? = null
}
