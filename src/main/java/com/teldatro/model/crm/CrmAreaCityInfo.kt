/*
 * Serializable place record with Float coordinates, several codes, full and short names and an
 * area, all starting at zero or empty.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmAreaCityInfo : Serializable {
    var latitude: Float = 0f
    var longitude: Float = 0f
    var code: String = ""
    var name: String = ""
    var shortName: String = ""
    var pCode: String = ""
    var shortCode: String = ""
    var area: String = ""
}
