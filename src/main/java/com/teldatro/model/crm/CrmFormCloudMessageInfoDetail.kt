/*
 * Serializable single cloud message carrying read flags, text and send time.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmFormCloudMessageInfoDetail : Serializable {
    var appId: Int = 0
    var readType: Int = 0
    var isRead: Boolean = false
    var id: Int = 0
    var title: String = ""
    var content: String = ""
    var skip: String = ""
    /**
     * Starts at 1, unlike the other numeric defaults.
     */
    var openType: Int = 1
    var sendTime: String = ""
}
