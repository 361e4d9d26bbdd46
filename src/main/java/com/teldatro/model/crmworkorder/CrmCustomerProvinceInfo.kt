/*
 * Serializable entry holding a code, a name and a CrmCustomerCityInfo array that starts empty.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

class CrmCustomerProvinceInfo : Serializable {
    var code: String = ""
    var shortName: String = ""
    var childrenOther: Array<CrmCustomerCityInfo> = emptyArray()
}
