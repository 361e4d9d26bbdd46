package com.teldatro.model.crmworkorder

import java.io.Serializable

/** A supplier offered by a supplier filter of a dynamic form query (no caller reads it yet): id and name. */
class DynamicFormQuerySupplierDetail : Serializable {
    var id: Int = 0
    var name: String = ""
}
