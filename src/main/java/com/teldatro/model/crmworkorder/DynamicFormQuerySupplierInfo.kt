/*
 * Repeats the base control fields and adds a supplier detail list, which starts empty.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

open class DynamicFormQuerySupplierInfo : Serializable {
    var _id: String = ""
    var controlId: String = ""
    var controlName: String = ""
    var type: String = ""
    var supplierList: List<DynamicFormQuerySupplierDetail> = ArrayList()
}
