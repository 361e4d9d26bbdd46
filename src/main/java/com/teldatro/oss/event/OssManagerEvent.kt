/*
 * An event carrying a type code, an optional OSS file list and an optional job id.
 */
package com.teldatro.oss.event

import com.oblaria.cameraview.rxbus.event.BaseResultEvent
import com.teldatro.model.oss.OssFileModel

class OssManagerEvent (
        var type:Int, var picList:List<OssFileModel>?, var jobId:String?=null)
:BaseResultEvent {

}
