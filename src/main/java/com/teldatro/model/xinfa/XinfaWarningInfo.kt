package com.teldatro.model.xinfa

import java.io.Serializable

class XinfaWarningInfo :Serializable {
    var id: Int = 0 //  记录id
    var dealStatus :Int = 0//是否已经处理, 0.未处理， 1.已处理     //只读
    var deviceType: Int = 0//告警设备件类型
    /**
     * deviceIds is never null; it starts as an empty string.
     */
    var deviceIds: String ="";//告警设备ids     //只读
    var deviceNames: String? = null;  //告警设备NAs
    var msg : String? = null;  //告警内容   //只读
    /**
     * The default 0 matches the listed code for a device going offline.
     */
    var msgType : Int= 0; // 告警类型1:设备在线， 0：设备离线,2设备播放异常,3广告机CPU温度报警，4广告机存储报警,5广告机内存报警
    var recordTime : Long = 0;//告警时间  //只读
    var userNames : String? = null;
    var taskName: String? = null
    var taskStartDate: String? = null
    var taskEndDate: String? = null
}
