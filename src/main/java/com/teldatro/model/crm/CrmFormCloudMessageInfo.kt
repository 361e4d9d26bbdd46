/*
 * Serializable summary of one app's cloud messages, with empty and zero defaults.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmFormCloudMessageInfo : Serializable {
    var total: Int = 0
    var appName = ""
    var content = ""
    var sendTime = ""
    var icon = ""
    var appId = 0
}
