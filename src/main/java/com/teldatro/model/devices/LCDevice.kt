/*
 * Holds one device record as plain values; every field except channelList is a String, so ports,
 * counts and statuses keep their given text and callers must parse them.
 */
package com.teldatro.model.devices

/**
 * No property has a default, so all 27 must be supplied; generated equals and hashCode cover every
 * property.
 */
data class LCDevice(
        var catalog: String,
        var source: String,
        var deviceId: String,
        var deviceName: String,
        var wifiTransferMode: String,
        var deviceStatus: String,
        var accessType: String,
        var channelList: List<ChannelList>,
        var encryptMode: String,
        var tlsPrivatePort: String,
        var brand: String,
        var devicePassword: String,
        var playToken: String,
        var deviceUsername: String,
        var salt: String,
        var upgradeInfo: String,
        var httpPort: String,
        var rtspPort: String,
        var channelNum: String,
        var deviceVersion: String,
        var sdcardStatus: String,
        var subDeviceList: String,
        var aplist: String,
        var deviceAbility: String,
        var lastOffLineTime: String,
        var deviceModel: String,
        var canBeUpgrade: String
)
