/*
 * Holds a query control's id, name and type, all empty by default.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

open class DynamicFormQueryBaseInfo: Serializable {
    var _id = ""
    var controlId: String = ""
    var controlName: String = ""
    var type: String = ""
}
