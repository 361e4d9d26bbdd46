/*
 * Holds one service entry; expireNum and allNum start at zero but are nullable, so readers must
 * handle null.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmCostCenterServiceListInfo: Serializable {

    var softwareId = 0
    var softwareName = ""
    var expireNum: Int? = 0
    var allNum: Int? = 0
    var icon: String? = null
}
