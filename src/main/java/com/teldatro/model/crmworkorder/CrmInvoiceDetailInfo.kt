package com.teldatro.model.crmworkorder

import java.io.Serializable

/** One line of a recognised invoice (detailModelList of CrmInvoiceInfo): itemName and amount. */
class CrmInvoiceDetailInfo : Serializable {
    var itemName: String? = null
    var amount: String? = null
}
