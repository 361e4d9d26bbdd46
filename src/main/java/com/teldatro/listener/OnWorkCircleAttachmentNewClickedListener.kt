/*
 * Attachment callbacks for opening, downloading and deleting, where deletion passes a
 * TaskCreateSingleDisplayView.
 */
package com.teldatro.listener

import com.teldatro.widget.TaskCreateSingleDisplayView

interface OnWorkCircleAttachmentNewClickedListener {
    fun OnAttachmentClicked(path: String?, type: String?, fileName: String?)
    fun OnDownloadClicked(path: String?, index: Int)
    fun OnDeletedClicked(displayView: TaskCreateSingleDisplayView?)
}
