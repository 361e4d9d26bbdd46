/*
 * Serializable sort option holding id, name, value and type, with selected starting false.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmBrandSortDict : Serializable {
    var id: Int = 0

    var sortName: String = ""
    var value: String = ""
    var type: String = ""
    var selected: Boolean = false
}
