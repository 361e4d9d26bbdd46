package com.teldatro.model.crmworkorder

import java.io.Serializable

/** An option of a dynamic form select item: its index (the stored value) and value (the text shown). */
class DynamicOptionInfo : Serializable {
    var index: Int = 0
    var value: String = ""
}
