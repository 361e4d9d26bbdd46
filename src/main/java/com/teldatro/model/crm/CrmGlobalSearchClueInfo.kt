/*
 * Serializable clue result from a global search.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmGlobalSearchClueInfo : Serializable {

    var id = 0
    var shopCount = 0
    var companyName = ""
    var guestTime = ""
    var cluingSource = ""
    var cluingLevel = ""
    var brand = ""
    var area = ""
    var userName = ""
    var remark = ""
    var name = ""
    /**
     * Nullable, unlike the other fields, which start as zero or empty.
     */
    var detailPowerUsercodes:MutableList<String>? = null

}
