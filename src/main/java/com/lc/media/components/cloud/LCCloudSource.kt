/*
 * Holds the parameters for playing one remote recording as mutable properties: record identity and
 * path, stream handle and port, storage region and type, transport encryption mode (default 1),
 * timeout (default 60), and the temporary values for the m3u8 access route.
 */
package com.lc.media.components.cloud

import com.lc.media.components.source.RecordRemoteSource

class LCCloudSource : RecordRemoteSource() {
     //daas访问地址
     var streamAddr: String? = null
     var recordId: Long = 0
     var recordPath: String? = null
     var handle: Long = 0
     var port: Long = 0
     var cloudRecordType = ""//云录像类型
     var isCloudDiskRecord = false
     var region //云存储区域
     : String? = null
     var encryptMode = 1 //传输加密模式
     var timeout = 60 //超时设置

     var uid: String? = null
     var m3uPath: String? = null//m3u8路径
     var ak //daas临时ak
     : String? = null
     var fileToken //daas消息token
     : String? = null
     var expireTime //daas访问时长
     : String? = null
     var playframeRate //文件帧率
     : Int = 0
     var hlsType = 0
     var offsetTime = 0

}
