package com.teldatro.model.crmworkorder

import java.io.Serializable

/**
 * An attachment as the CRM and work-order requests carry it: file name, url, the attachment kind
 * (filetype: 1 picture, 3 file, 5 video, 6 other) and the file suffix. name is the older name
 * field some records fill instead of filename.
 */
class OrderAttachmentBean : Serializable {
    var filename: String? = null
    var fileurl: String? = null
    /** Which picture grid of the screen the file belongs to; kept on the phone, never sent. */
    @Transient
    var tag: String? = null
    var filetype: Int? = null
    var suffix: String? = null
    var name: String? = null
}
