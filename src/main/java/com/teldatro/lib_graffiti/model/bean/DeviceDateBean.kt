/*
 * Holds a nullable list of dated records whose strings default to empty and numbers to zero.
 */
package com.teldatro.lib_graffiti.model.bean

class DeviceDateBean{
    var list:List<DeviceDate>?=null
    class DeviceDate{
        var id:Int?=0
        var dataId:String?=""
        var deviceId:Int?=0
        var tuyaDeviceId:String?=""
        var type:Int?=0
        var recordTime:String?=""
        var typeValue:String?=""
    }
}
