/*
 * Serializable record of two code and name pairs, one plain and one p-prefixed.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

class CrmCustomerCityInfo : Serializable {
    var code: String = ""
    var shortName: String = ""
    var pcode: String = ""
    var pshortName: String = ""
}
