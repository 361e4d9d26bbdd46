/*
 * Handles the confirm button of a common dialog on the problem submit screen by starting an upload
 * with the final flag set to true. The single-button, negative and cancel callbacks do nothing.
 */
package com.teldatro.libproblem.activity

import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.widget.CommonDialog

class ProblemSubmitCommonDialogListener(
        private val activity: ProblemSubmitActivity
) : CommonDialog.OnDlgClkListener {

    override fun onDlgOneBtnClk() {
    }

    override fun onDlgPositiveBtnClk() {
        // With exactly one item in the image adapter, only the attachment list is uploaded, with a
        // null first argument. Any other size sends the adapter's list to the image upload
        // instead.
        if (activity.mAdapter.mList.size == 1) {
            val attachList = activity.attachmentAdapter.mList
            activity.uploadOssAttach(null, attachList as MutableList<HandoverBookAttachmentBo>, true)
        } else {
            activity.uploadOssImage(activity.mAdapter.mList, true)
        }
    }

    override fun onDlgNegativeBtnClk() {
    }

    override fun onCancel() {
    }
}
