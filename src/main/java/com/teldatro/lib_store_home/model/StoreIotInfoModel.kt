/*
 * Mutable holder of one device's readings; every field is nullable, readings stay strings, and
 * online plus both status fields start at 0, not null.
 */
package com.teldatro.lib_store_home.model

class StoreIotInfoModel {
    var battery: Int? = null
    var deviceName: String? = null
    var mac: String? = null
    var nowHumidity: String? = null
    var nowTemperature: String? = null
    var todayAvgHumidity: String? = null
    var todayAvgTemperature: String? = null
    var online: Int? = 0
    var temperatureStatus: Int? = 0
    var humidityStatus: Int? = 0
}
