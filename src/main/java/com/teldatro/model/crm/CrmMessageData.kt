/*
 * Message list with a total count; the list may be null.
 */
package com.teldatro.model.crm

class CrmMessageData {
    var total: Int = 0
    var message: List<CrmMessageInfo>? = null
}
