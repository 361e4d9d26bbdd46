/*
 * Serializable invoice entry holding a URL, its source JSON and two mutable, initially empty field
 * lists.
 */
package com.teldatro.model.workgroup

import java.io.Serializable

class WorkgroupInvoiceInfo : Serializable {
    var invoiceUrl: String = ""
    var fields: MutableList<WorkgroupInvoiceField> = ArrayList()
    var commonFields: MutableList<WorkgroupInvoiceField> = ArrayList()
    var sourceJson: String = ""
}
