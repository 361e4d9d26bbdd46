/*
 * Holds a device's encode settings as nullable strings: isSlave and devicesId at the top level,
 * and the remaining values grouped in the nested EpDTO object, which stays null until assigned.
 */
package com.teldatro.api.videosetting.beans

class EncodeParam {
    var isSlave: String? = null
    var devicesId: String? = null

    var ep: EpDTO? = null

    class EpDTO {
        var sendTime: String? = null
        var zhenlv: String? = null
        var contrast: String? = null
        var audioEncType: String? = null
        var malv: String? = null
        var value: String? = null
        var volume: String? = null
        var saturation: String? = null
        var dynamicValue: String? = null
        var mpValue: String? = null
        var sendNum: String? = null
        var sharpness: String? = null
        var dumbState: String? = null
        var guanjianzhen: String? = null
        var brightness: String? = null
    }
}
