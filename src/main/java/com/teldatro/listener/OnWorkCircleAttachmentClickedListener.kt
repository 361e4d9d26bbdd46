/*
 * Attachment callbacks for opening a file by path, type and name, downloading by index, and
 * deleting its view.
 */
package com.teldatro.listener

import com.teldatro.widget.WorkCircleAttachmentDisplayView

interface OnWorkCircleAttachmentClickedListener {
    fun OnAttachmentClicked(path: String?, type: String?, fileName: String?)
    fun OnDownloadClicked(path: String?, index: Int)
    fun OnDeletedClicked(displayView: WorkCircleAttachmentDisplayView?)
}
