/*
 * Pairs a total count with a nullable list of delivery addresses, null until assigned.
 */
package com.teldatro.model.crm

class CrmDeliverAddressRecordData {
    var total = 0


    var records: List<CrmDeliverAddressInfo>? = null
}
