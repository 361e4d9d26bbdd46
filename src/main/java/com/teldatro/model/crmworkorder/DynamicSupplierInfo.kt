/*
 * Serializable supplier row; every field has a non-null type and starts as an empty string or
 * zero.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

class DynamicSupplierInfo : Serializable {
    var supplierCode: String = ""
    var supplierName: String = ""
    var systemCode = ""
    var systemId = 0
    var systemName = ""
    var updateName: String = ""
    var updateTime: String = ""
    var id: Int = 0
    var supplierId: Int = 0
    var groupId: Int = 0
    /**
     * Held as a String starting empty, not as a Boolean.
     */
    var isVoid = ""
}
