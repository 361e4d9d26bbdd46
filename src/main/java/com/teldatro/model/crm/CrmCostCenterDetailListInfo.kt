/*
 * Holds one payment entry, with a Float amount and String fields defaulting to empty.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmCostCenterDetailListInfo: Serializable {

    var amount = 0f
    var id = ""
    var paymentMode = ""
    var payTime = ""
}
