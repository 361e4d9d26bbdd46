/*
 * Open Serializable bean pairing a url and a selectAll flag with a mutable CrmInvoiceInfo list.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

open class CrmInvoiceAdapterBean : Serializable {
    var url: String = ""
    var selectAll: Boolean = false
    var detailList: MutableList<CrmInvoiceInfo> = arrayListOf()
}
