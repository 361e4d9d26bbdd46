package com.teldatro.scan.model

/**
 * A device found by its MAC address (searchDevice's data): its name, type and serial number, which
 * the registration sends back.
 */
class SearchInfo {
    var name: String? = null
    var deviceType: String? = null
    var serialNo: String? = null
}
