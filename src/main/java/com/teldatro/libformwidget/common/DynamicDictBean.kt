/*
 * Serializable mutable record with id, parent id, text fields and a child flag.
 */
package com.teldatro.libformwidget.common

import java.io.Serializable

class DynamicDictBean : Serializable {
    var id = 0
    var parentId = 0
    var name = ""
    var value = ""
    var location = ""
    var code = ""
    var tag1 = ""
    var hasChild = false
}
