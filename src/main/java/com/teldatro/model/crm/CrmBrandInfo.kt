/*
 * Serializable brand summary with Int ids and store count; isSign here is a String, not a Boolean.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmBrandInfo : Serializable {
    var id: Int = 0
    var groupId: Int = 0
    var storeNumber = 0
    var brandName: String = ""
    var isSign = ""
    var tradeName: String = ""
    var specificIndustryName: String = ""
}
