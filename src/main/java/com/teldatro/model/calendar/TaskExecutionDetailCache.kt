/*
 * Serializable cache of one entry's remark, images and attachments, tied to an enterprise and an
 * id.
 */
package com.teldatro.model.calendar

import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.handover.PicBo
import java.io.Serializable

/**
 * description  ：执行中心的执行部门和内容的缓存
 */
class TaskExecutionDetailCache : Serializable {
    var enterpriseId: Int = 0
    var id: Int = 0
    /**
     * Only the remark is nullable; both lists start empty.
     */
    var remark: String? = null
    var images: MutableList<PicBo> = arrayListOf()
    var attach: MutableList<HandoverBookAttachmentBo> = arrayListOf()
}
