/*
 * Holds an address split into province, city, district and splitAddr, plus contact fields; all
 * default to empty strings.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmDeliverAddressSplitInfo : Serializable {
    var code = ""
    var name = ""
    var province = ""
    var city = ""
    var district = ""
    var splitAddr = ""
    var telephone = ""
    var mobile = ""
}
