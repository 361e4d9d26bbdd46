/*
 * Serializable holder of a JSON string, a URL and a mutable invoice list.
 */
package com.teldatro.model.workgroup

import java.io.Serializable

class WorkgroupInvoiceData : Serializable {
    var json: String = ""
    /**
     * 单据列表
     */
    var invoiceInfoList: MutableList<WorkgroupInvoiceInfo> = ArrayList()
    var invoiceUrl: String = ""
}
