/*
 * Attachment callbacks for opening a HandoverBookAttachmentBo, downloading a path at an index, and
 * deleting the AttachmentDisplayView it is shown in.
 */
package com.teldatro.listener

import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.widget.AttachmentDisplayView

interface OnAttachmentClickedListener {
    fun OnAttachmentClicked(attachmentBo: HandoverBookAttachmentBo?)
    fun OnDownloadClicked(path: String?, index: Int)
    fun OnDeletedClicked(displayView: AttachmentDisplayView?)
}
