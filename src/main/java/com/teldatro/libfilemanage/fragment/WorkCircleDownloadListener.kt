/*
 * Watches a FileDownloader task and, once the download completes, adds the file to the handover
 * book model as an attachment and opens the work circle publishing page through ARouter. Only
 * completed and error act, and both dismiss the loading dialog; the other callbacks are empty.
 * filePath becomes the attachment path and the source of its type, and newFileName becomes its
 * shown name.
 */
package com.teldatro.libfilemanage.fragment

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.model.handover.HandoverBookBo
import com.teldatro.utils.MimeUtils
import com.teldatro.widget.MaterialLoadingDialog

/**
 * 文件下载完成后作为附件跳转到工作圈发布页
 */
class WorkCircleDownloadListener(private val materialLoadingDialog: MaterialLoadingDialog?, private val filePath: String, private val newFileName: String, private val handoverBookBo: HandoverBookBo?) : FileDownloadListener() {
    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

    }

    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

    }

    override fun completed(task: BaseDownloadTask) {
        // The dialog and the model are nullable but dereferenced with !!, so both must be supplied
        // before a download completes.
        materialLoadingDialog!!.dismiss()
        val mHandoverBookAttachmentBo = HandoverBookAttachmentBo()
        mHandoverBookAttachmentBo.path = filePath
        mHandoverBookAttachmentBo.attaType = MimeUtils.getAttrType(filePath)
        mHandoverBookAttachmentBo.name = newFileName
        mHandoverBookAttachmentBo.type = "1"
        // The attachment is added to the caller's own handoverBookBo, which then goes into the
        // bundle as a Serializable for the new page.
        handoverBookBo!!.attachments.add(mHandoverBookAttachmentBo)
        val bundle = Bundle()
        bundle.putString("HANDOVER_CONTENT", "")
        bundle.putSerializable("HANDBOOK_MODEL", handoverBookBo)
        ARouter.getInstance().build("/lib_workgroup/WorkCircleCreateNewActivity").with(bundle).navigation()
    }

    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {

    }

    override fun error(task: BaseDownloadTask, e: Throwable) {
        // On failure only the loading dialog closes; no attachment is added and no page opens.
        materialLoadingDialog!!.dismiss()

    }

    override fun connected(task: BaseDownloadTask, etag: String?, isContinue: Boolean, soFarBytes: Int, totalBytes: Int) {

    }

    override fun warn(task: BaseDownloadTask) {

    }

    override fun retry(task: BaseDownloadTask, ex: Throwable, retryingTimes: Int, soFarBytes: Int) {

    }

    override fun blockComplete(task: BaseDownloadTask) {

    }

}
