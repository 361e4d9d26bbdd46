/*
 * Serializable brand-city entry that keeps every value, even percent and counts, as a String.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmBrandCityDescribeInfo : Serializable {
    var index = ""
    var title = ""
    var percent = ""
    var personAmount = ""
    var storeCount = ""
}
