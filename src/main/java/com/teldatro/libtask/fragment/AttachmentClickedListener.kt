/*
 * Handles clicks on work-circle attachment views for a TaskExecuteFragment. Only deletion does
 * anything: after the user confirms, the view leaves both the fragment's attachmentDisplayViews
 * list and the mAttachmentDisplay container, so the two stay in step.
 */
package com.teldatro.libtask.fragment

import android.app.AlertDialog
import android.view.View
import com.teldatro.libtask.R
import com.teldatro.listener.OnWorkCircleAttachmentClickedListener
import com.teldatro.widget.WorkCircleAttachmentDisplayView

/**
 * 附件点击监听
 *
 */
internal class AttachmentClickedListener(private val fragment: TaskExecuteFragment) : OnWorkCircleAttachmentClickedListener {

    override fun OnAttachmentClicked(path: String, type: String?) {

    }

    override fun OnDeletedClicked(displayView: WorkCircleAttachmentDisplayView) {
        // The dialog is cancelable, so a back press or the cancel button closes it and leaves the
        // attachment in place.
        AlertDialog.Builder(fragment.mContent)
                .setMessage(fragment.getString(R.string.handover_delete_attachment)).setCancelable(true)
                .setNegativeButton(fragment.getString(R.string.cancel)) { dialog, which -> dialog.dismiss() }
                .setPositiveButton(fragment.getString(R.string.commit)) { dialog, which ->
                    fragment.attachmentDisplayViews.remove(displayView)
                    fragment.mAttachmentDisplay.removeView(displayView)
                    // Removing the last view, for example going from one view to zero, hides the
                    // whole container.
                    if (fragment.attachmentDisplayViews.size == 0) {
                        fragment.mAttachmentDisplay.visibility = View.GONE
                    }
                }.create().show()
    }


    override fun OnDownloadClicked(path: String, index: Int) {

    }
}
