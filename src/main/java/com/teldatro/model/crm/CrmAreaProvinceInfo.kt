/*
 * Serializable area record with the same fields as CrmAreaInfo, but its children are a
 * CrmAreaCityInfo array.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmAreaProvinceInfo : Serializable {
    var code = ""

    var name = ""

    var shortName = ""

    var pCode = ""

    var shortCode = ""

    var area = ""

    var children = arrayOf<CrmAreaCityInfo>()
}
