/*
 * Serializable settings for one execution item: attachment limits, notification timing, remarks
 * and pictures.
 */
package com.teldatro.model.calendar

import com.teldatro.model.handover.PicBo
import java.io.Serializable

class TaskExecuteInfo: Serializable {
    /**
     * Defaults to 0 and is a separate field from attachMaxLimit, whose default is 100.
     */
    var attachLimit: Int = 0
    var deleted: Int = 0
    /**
     * Nullable, so an absent id is told apart from zero.
     */
    var id: Int? = null
    var notifyType: Int = 0
    var sort: Int = 0
    var remark: String = ""
    var richRemark: String = ""
    var urlList: MutableList<String> = arrayListOf()
    var pointInTimes: String = ""
    var attachMaxLimit: Int = 100 //附件数量上限
    var appointNotifyTimes: String = ""
    var tag: String = "0"
    var localPics: MutableList<PicBo> = arrayListOf()
    var needReturnContent: Boolean = true
}
