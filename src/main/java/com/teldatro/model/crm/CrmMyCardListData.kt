/*
 * Serializable region string with a non-null card list that starts empty.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmMyCardListData : Serializable {
    var region: String = ""
    var records: List<CrmBusinessCardInfo> = ArrayList()
}
