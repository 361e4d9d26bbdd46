package com.teldatro.model.crmworkorder

import java.io.Serializable

/**
 * A dictionary entry of a dynamic form (the children of a dictionary node, getDictByParentId):
 * id and name, turned into DynamicDictBean rows by the select views.
 */
class DynamicDictInfo : Serializable {
    var id: Int = 0
    var name: String = ""
}
