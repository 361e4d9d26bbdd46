/*
 * Pairs a total count with a nullable record list of follow records, null until set.
 */
package com.teldatro.model.crm

class CrmFollowRecordData {

    var total = 0
    var record: List<CrmFollowRecordInfo>? = null

}
