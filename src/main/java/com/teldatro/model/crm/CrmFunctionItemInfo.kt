/*
 * Serializable entry with tag, title, icon resource ID and message count.
 */
package com.teldatro.model.crm

import java.io.Serializable

class CrmFunctionItemInfo : Serializable {

    var tag = ""
    var title = ""
    var iconResId: Int = 0
    var messageCount: Int = 0
}
