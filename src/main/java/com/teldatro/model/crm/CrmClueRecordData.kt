/*
 * Holds a nullable list of CrmClueRecordInfo with a separate total.
 */
package com.teldatro.model.crm

class CrmClueRecordData {
    var records: List<CrmClueRecordInfo>? = null
    /**
     * Nothing here keeps this equal to the size of records.
     */
    var total: Int = 0
}
