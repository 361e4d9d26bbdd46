/*
 * Holds one user message with its module, category, send time as text, and a read flag that starts
 * false.
 */
package com.teldatro.model.crm

class CrmUserMessage {

    var id = 0
    var title = ""
    var content = ""
    var moduleName = ""
    var categoryName = ""
    var sendTime = ""
    var read = false
}
