/*
 * Holds one bill linked to a contract, with a selection flag that starts false.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmContractRelatedBillInfo: Serializable {

    var selected = false
    var billNo = ""
    var price = ""
}
