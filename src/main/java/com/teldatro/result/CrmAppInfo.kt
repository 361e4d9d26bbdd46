/*
 * Mutable app entry whose fields all have defaults, so an instance is usable before any value is
 * assigned.
 */
package com.teldatro.result

class CrmAppInfo {
    var groupId: Int = 0
    var id: Int = 0
    @JvmField
    var isControlApp: Int = 0
    var pendingCount: Int = 0
    var name: String = ""
    var icon: String = ""
    var isVoid: String = "0"
    var appTitle: String = ""
    var appVersion: String = ""
}
