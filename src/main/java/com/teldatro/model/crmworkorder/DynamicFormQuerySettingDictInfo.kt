package com.teldatro.model.crmworkorder

import java.io.Serializable

/** A choice of a "checkbox" filter setting of a dynamic form query: id and name. */
class DynamicFormQuerySettingDictInfo : Serializable {
    var id: Int = 0
    var name: String = ""
}
