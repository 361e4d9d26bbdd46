/*
 * Holds one picture or video attachment of a list item. Callers build it with a constructor
 * overload or from a parsed map via fromJson. It is Serializable so whole objects can be passed or
 * stored as a unit. The fields beyond the first few have defaults and are filled later by callers
 * or a JSON mapper.
 */
package com.teldatro.result.listobj

import android.graphics.PointF
import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

class CruiseShopParentListPic : Serializable {

    var analysisId: String? = null
    var deviceId: String? = null
    var url: String? = null
    var attachType: String? = null/*0为图片，1为视频*/
    var thumbUrl: String? = null
    var lastModified: Long = 0

    var editPos: Int = -1
    var lastUrl: String = ""
    var id: String? = null
    var videoId: String? = null
    var deptId: Int? = null
    var tag: String? = null
    var size: String? = null
    var videoTime: String? = null
    var snapshotTime: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var downloadReq: String? = null
    /**
     * Placing the annotation on the backing field makes fastjson use the key isFinish for this
     * property.
     */
    @field:JSONField(name = "isFinish")
    var finish: String? = null
    var isOriginal: Boolean = false
    var isClick: Boolean = false
    var pointFS: List<PointF>? = null
    var isCover: Boolean = false
    var isMark: Boolean = false
    var hasWaterMark: Boolean = false
    var mediaAnalyzeResultId: String? = null

    constructor() {

    }

    constructor(url: String?) {
        this.url = url
    }

    constructor(devId: String?, url: String?) {
        this.deviceId = devId
        this.url = url
    }

    constructor(devId: String?, url: String?, type: String?) {
        this.deviceId = devId
        this.url = url
        this.attachType = type
    }

    /**
     * Only this overload sets lastModified; the others leave it at 0.
     */
    constructor(devId: String?, url: String?, type: String?, lastModified: Long) {
        this.deviceId = devId
        this.url = url
        this.attachType = type
        this.lastModified = lastModified
    }



    companion object {
        const val TYPE_ATTACH_PIC = "0" //类型：图片
        const val TYPE_ATTACH_VIDEO = "1" //类型：视频


        /**
         * Reads only four keys and leaves every other field at its default. A missing key, or a
         * value that is not a String (for example a number for attachType), becomes null through
         * the safe cast rather than throwing.
         */
        fun fromJson(maps: Map<String, *>): CruiseShopParentListPic {

            val type = maps["attachType"] as? String
            val url = maps["url"] as? String
            val devId = maps["deviceId"] as? String
            val item = CruiseShopParentListPic(devId, url, type)
            item.mediaAnalyzeResultId = maps["mediaAnalyzeResultId"] as? String

            return item
        }

    }

    /**
     * Each of the five fields goes on its own line, so a null field prints as "deviceId:null".
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("deviceId:").append(deviceId).append("\n").append("url:").append(url).append("\n")
            .append("attachType:").append(attachType).append("\n").append("lastModified:")
            .append(lastModified).append("\n").append("thumbUrl:").append(thumbUrl).append("\n")
        return sb.toString()
    }

}
