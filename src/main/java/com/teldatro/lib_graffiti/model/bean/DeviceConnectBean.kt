/*
 * Pairs an integer type with a nullable list of entries, each describing an object by code, name,
 * ability flags, order and icon.
 */
package com.teldatro.lib_graffiti.model.bean

class DeviceConnectBean {
    var type: Int = 0
    var list: List<Infor>? = null

    class Infor {
        var id: Int? = null
        var type: Int? = null
        var objectCode: String? = null
        var objectName: String? = null
        var abilityZigbee: Int? = null
        var abilityWifi: Int? = null
        var abilityBluetooth: Int? = null
        var abilityWired: Int? = null
        var warnSmoke: Int? = null
        var orderIndex: Int? = null
        var iconUrl: String? = null
        /**
         * Starts null like iconUrl, and nothing here chooses between the two.
         */
        var iconResId: Int? = null
    }
}
