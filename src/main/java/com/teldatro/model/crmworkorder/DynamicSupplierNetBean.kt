/*
 * Serializable pairing of supplier and system ids with their names; ids start at zero and names
 * start empty.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

open class DynamicSupplierNetBean : Serializable {
    var supplierId: Int = 0
    var systemId: Int = 0
    var supplierName: String = ""
    var systemName: String = ""
}
