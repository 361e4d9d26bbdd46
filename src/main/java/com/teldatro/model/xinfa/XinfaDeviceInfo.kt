package com.teldatro.model.xinfa

import java.io.Serializable

/**
 * Text fields start null and must be null-checked by readers; only id has a default value.
 */
class XinfaDeviceInfo :Serializable {
    var id: Int = 0//设备id
    var dep_name: String? = null;////所属部门
    var device_name : String?  = null;//设备名称
    var device_mac  : String? = null;//设备编号
    var  mission_names :String?  = null;//任务名称    //以，分割
    var  online_status :String?  = null;//'in_line,off_line,sleep'
    var  task   :String?   = null;//任务播放：play，待播放：wait，无任务：non,内容更新，update
    var serialnumber:String? = null;//设备序列号
    var device_version:String? = null; //UPAD
}
