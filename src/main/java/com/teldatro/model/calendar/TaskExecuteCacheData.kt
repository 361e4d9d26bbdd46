/*
 * Caches main text, images and attachments, and keeps detail entries under String keys.
 */
package com.teldatro.model.calendar

import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.handover.PicBo

class TaskExecuteCacheData {
    var mainContent = ""
    /**
     * Nullable, unlike the attachment list below, which starts empty.
     */
    var mainGridImages: MutableList<PicBo>? = null
    var mainTaskAttach: MutableList<HandoverBookAttachmentBo> = arrayListOf()

    val executeDetails = mutableMapOf<String, TaskExecutionDetailCache>()
}
