/*
 * Relays a FileDownloader task's events to a CircleProgressDialog and the user. Progress callbacks
 * update the dialog's counts. Completion and error both hide the dialog through DialogUtil and
 * show a toast, and only the success toast carries the saved path. The other callbacks are left
 * empty. Strings come from the object four links up the outer chain, and the activity comes from
 * outer.resultEvent.
 */
package com.teldatro.libfilemanage.fragment

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.teldatro.libfilemanage.R
import com.teldatro.utils.DialogUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CircleProgressDialog

internal class FileDownloadProgressListener(
    private val outer: FilemanageItemClickListener,
    private val circleProgressDialog: CircleProgressDialog,
    private val filePath: String
) : FileDownloadListener() {
    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
        // soFarBytes and totalBytes go in the second and third positions, and the other arguments
        // are fixed at 0, 0 and 1.
        circleProgressDialog.setProgress(0, soFarBytes, totalBytes, 0, 1)
    }

    override fun blockComplete(task: BaseDownloadTask) {}
    override fun completed(task: BaseDownloadTask) {
        circleProgressDialog.setTitle(outer.outer.outer.outer.getString(R.string.download_viedo_complete))
        DialogUtil.controlDialogShow(circleProgressDialog, outer.resultEvent.activity, false)
        // The toast text is the success string, a colon and filePath, so a path of "/sdcard/a.mp4"
        // appears after the colon.
        ToastUtil.showToast(
            outer.resultEvent.activity, outer.outer.outer.outer
                .getString(R.string.filemanage_suc) + ":" + filePath
        )
    }

    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
    override fun error(task: BaseDownloadTask, e: Throwable) {
        circleProgressDialog.setTitle(outer.outer.outer.outer.getString(R.string.download_viedo_complete))
        DialogUtil.controlDialogShow(circleProgressDialog, outer.resultEvent.activity, false)
        ToastUtil.showToast(
            outer.resultEvent.activity,
            outer.outer.outer.outer.getString(R.string.filemanage_fail)
        )
    }

    override fun warn(task: BaseDownloadTask) {}
    override fun connected(
        task: BaseDownloadTask,
        etag: String?,
        isContinue: Boolean,
        soFarBytes: Int,
        totalBytes: Int
    ) {
    }

    override fun retry(
        task: BaseDownloadTask,
        ex: Throwable,
        retryingTimes: Int,
        soFarBytes: Int
    ) {
    }
}
