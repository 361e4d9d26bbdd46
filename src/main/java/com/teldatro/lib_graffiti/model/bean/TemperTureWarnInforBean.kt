/*
 * Wraps a non-null list of warning entries whose fields, including two string values, start null.
 */
package com.teldatro.lib_graffiti.model.bean

class TemperTureWarnInforBean {
    var data = ArrayList<TemperTureWarnInfor>()

    class TemperTureWarnInfor{
        var id:Int?=null
        var deviceId:Int?=null
        var active:Int?=null
        var type:Int?=null
        var value1:String?=null
        var value2:String?=null
    }


}
