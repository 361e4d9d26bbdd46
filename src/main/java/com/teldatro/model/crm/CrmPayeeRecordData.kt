/*
 * Groups a payee record list with its total, kept as text.
 */
package com.teldatro.model.crm

class CrmPayeeRecordData {
    var totalAmount: String = ""
    /**
     * Null until assigned, so readers need a null check.
     */
    var recordList: List<CrmPayeeRecordInfo>? = null
}
