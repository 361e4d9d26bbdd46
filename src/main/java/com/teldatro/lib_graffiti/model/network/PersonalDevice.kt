/*
 * Holds one device record as a mutable data class with a default for every property, so an
 * instance can be built empty and filled in field by field.
 */
package com.teldatro.lib_graffiti.model.network

/**
 * With no arguments, channelId starts at 0 rather than null and isMine at true; every other
 * property starts at null.
 */
data class PersonalDevice(
    var id: Int? = null,
    var userId: Int? = null,
    var puid: String? = null,
    var channelId: Int? = 0,
    var mac: String? = null,
    var serialNo: String? = null,
    var deviceType: String? = null,
    var dType: Int? = null,
    var name: String? = null,
    var ipAddress: String? = null,
    var fwVersion: String? = null,
    var latestVersion: String? = null,
    var status: Int? = null,
    var thumbnail: String? = null,
    var createTime: String? = null,
    var password: String? = null,
    var isMine: Boolean = true,
    var platformId: Int? = null
)
