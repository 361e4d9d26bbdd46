/*
 * Serializable brand list item; unlike the other fields, groupName and isSign are nullable and
 * start null, and tagList starts as an empty ArrayList of CrmBrandTagInfo.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmBrandListInfo : Serializable {
    var logo: String = ""
    var addSource = 0
    var backAmount = 0

    var brandName: String = ""
    var groupId = 0
    var groupName: String? = null
    var id = 0
    @JvmField
    var isSign: String? = null
    var signAmount = 0
    var storeNumber = 0
    var trade: String = ""
    var tradeName: String = ""
    var tradeCode: String = ""

    var specificIndustryName: String = ""

    var tagList: List<CrmBrandTagInfo> = ArrayList()
}
