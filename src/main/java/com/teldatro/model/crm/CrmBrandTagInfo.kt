/*
 * Serializable tag with Int id and tagType, and a tagName that starts empty.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmBrandTagInfo : Serializable {

    var id: Int = 0
    var tagType = 0
    var tagName: String = ""
}
