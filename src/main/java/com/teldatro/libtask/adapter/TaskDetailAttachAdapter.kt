/*
 * Binds task attachments to list rows that show a file-type icon, an underlined name and an action
 * label, and handles preview, download and opening. onBindViewHolder first corrects the name from
 * the url extension, then resolveDownloadFile maps that name to a file under the download
 * directory, and whether that file exists picks the label. Taps go to jumpToPreview, to sending
 * the local file to another app, or to downloadAttachFile, which writes to the same resolved path
 * and rebinds the list when done. prohibitDownloadAttachment is read at bind and click time, so
 * its value at bind decides which path each row takes.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.teldatro.common.Constants
import com.teldatro.helper.NetHeaderHelper
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libtask.R
import com.teldatro.model.handover.PicBo
import com.teldatro.oss.OssConstant
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.OpenFile
import com.teldatro.utils.ToastUtil

import java.io.File

class TaskDetailAttachAdapter(activity: Activity) : BaseRecyclerViewHolderAdapter<PicBo, TaskDetailAttachAdapter.AttachViewHolder>(activity) {

    /**
     * Mode flag: 1 makes every row preview-only with a grey preview label, and any other value
     * enables the view and download states.
     */
    var prohibitDownloadAttachment: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachViewHolder {
        return AttachViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_task_detail_attach, parent, false)
        )
    }

    override fun onBindViewHolder(holder: AttachViewHolder, position: Int) {
        val picBo = mList[position]!!
        // 附件处理逻辑
        val fileName = getCorrectedFileName(picBo.fileName, picBo.url)
        // The corrected name is written back into the item, so downloadAttachFile later builds the
        // same target path from picBo.fileName.
        if (fileName != picBo.fileName) {
            picBo.fileName = fileName
        }
        val filename = picBo.fileName
        val imageUrl = picBo.url
        holder.fileNameTv.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        holder.fileNameTv.text = filename

        // Null when the name resolves outside the download directory; such a row shows download,
        // and a tap ends in the failure toast.
        val refFile = resolveDownloadFile(filename)
        val isFileExist = refFile?.exists() == true

        if (prohibitDownloadAttachment == 1) {
            holder.downLoadStatusImg.text = mActivity.getString(R.string.lib_task_preview)
            holder.downLoadStatusImg.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
        } else {
            if (isFileExist) {
                holder.downLoadStatusImg.text = mActivity.getString(R.string.lib_task_view)
                holder.downLoadStatusImg.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff9900))
            } else {
                holder.downLoadStatusImg.text = mActivity.getString(R.string.lib_task_download)
                holder.downLoadStatusImg.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B2B2B2))
            }
        }

        // The icon follows the category FileTypeUtils derives from the url, not from the name, and
        // unmatched categories get the generic icon.
        val mimeType = FileTypeUtils.fileTypeOther(imageUrl!!)
        when (mimeType) {
            "doc" -> holder.ivIcon.setImageResource(R.drawable.file_icon_word)
            "ppt" -> holder.ivIcon.setImageResource(R.drawable.file_icon_ppt)
            "excel" -> holder.ivIcon.setImageResource(R.drawable.file_icon_excel)
            "zip" -> holder.ivIcon.setImageResource(R.drawable.file_icon_rar)
            "pdf" -> holder.ivIcon.setImageResource(R.drawable.file_icon_pdf)
            else -> holder.ivIcon.setImageResource(R.drawable.file_icon_other)
        }

        holder.itemView.setOnClickListener {
            jumpToPreview(picBo, holder.itemView)
        }
        // isFileExist and refFile are captured at bind time, so after a download the row only
        // switches to opening the file once notifyDataSetChanged rebinds it.
        holder.downLoadStatusImg.setOnClickListener {
            if (prohibitDownloadAttachment == 1) {
                jumpToPreview(picBo, holder.downLoadStatusImg)
            } else if (isFileExist && refFile != null) {
                OpenFile.sendFileToOther(mActivity, refFile.absolutePath)
            } else {
                downloadAttachFile(picBo, holder)
            }
        }
    }

    /**
     * 预览文件或图片
     */
    private fun jumpToPreview(picBo: PicBo, view: View) {
        // Documents and all other non-video files open the same reader route with identical
        // extras; only video goes to the media viewer.
        if (FileTypeUtils.isDocFile(picBo.url)) {
            // 文档预览
            val bundle = Bundle()
            bundle.putString("INTENT_URL_TAG", picBo.url)
            bundle.putString("INTENT_TITLE_TAG", "")
            bundle.putBoolean("INTENT_ISLOCAL_TAG", true)
            bundle.putBoolean("INTENT_SEND_TAG", LoginUtils.isPrivileges("TASK_SHARE"))
            bundle.putBoolean("INTENT_IS_FROM_TASK", true)
            OvoRouter.build("/lib_attachment_reader/DocumentPreviewActivity")
                .with(bundle)
                .navigation()
        } else if (FileTypeUtils.isVideoFile(picBo.url)) {
            // 视频预览
            val list = mutableListOf<PicBo>()
            // Video is shown through the image viewer with a single new item built from the url,
            // starting at index 0.
            val videoBo = PicBo(picBo.url, true)
            videoBo.type = 99
            videoBo.url = picBo.url
            list.add(videoBo)
            IntentUtils.goToViewImage(mActivity, view, list, false, 0, IntArray(0))
        } else {
            // 其他文件
            val bundle = Bundle()
            bundle.putString("INTENT_URL_TAG", picBo.url)
            bundle.putString("INTENT_TITLE_TAG", "")
            bundle.putBoolean("INTENT_ISLOCAL_TAG", true)
            bundle.putBoolean("INTENT_SEND_TAG", LoginUtils.isPrivileges("TASK_SHARE"))
            bundle.putBoolean("INTENT_IS_FROM_TASK", true)
            OvoRouter.build("/lib_attachment_reader/DocumentPreviewActivity")
                .with(bundle)
                .navigation()
        }
    }

    /**
     * 下载附件文件
     */
    private fun downloadAttachFile(picBo: PicBo, holder: AttachViewHolder) {
        // The path is resolved again from the current name, and a name outside the download
        // directory stops with the failure toast before any request.
        val targetFile = resolveDownloadFile(picBo.fileName)
        if (targetFile == null) {
            ToastUtil.showShortToast(
                mActivity,
                mActivity.resources.getString(R.string.lib_task_downloadfail)
            )
            return
        }
        FileDownloader.setup(mActivity)
        // The url is fetched with the cached user token plus register info as the auth header and
        // with the OSS referer, and is saved directly to the resolved path.
        FileDownloader.getImpl().create(picBo.url)
            .setPath(targetFile.path)
            .addHeader("Ovo-Authorization", LoginUtils.getCachedUserToken() + NetHeaderHelper.getRegisterInfo())
            .addHeader("Referer", OssConstant.refererValue)
            .setListener(object : FileDownloadListener() {
                // Sizes above 1 MB show as float megabytes and smaller ones as integer kilobytes:
                // 3,145,728 total bytes gives 3.0 MB, while 512,000 bytes is about 0.49 MB and
                // falls to the KB branch as 500.
                override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                    holder.downloadProgressTv.visibility = View.VISIBLE
                    val totalM = totalBytes.toFloat() / 1024 / 1024
                    val currentM = soFarBytes.toFloat() / 1024 / 1024
                    if (totalM > 1.0f) {
                        holder.downloadProgressTv.text = String.format(
                            mActivity.resources.getString(R.string.lib_task_filemanage_download_progress_M),
                            currentM,
                            totalM
                        )
                    } else {
                        holder.downloadProgressTv.text = String.format(
                            mActivity.resources.getString(R.string.lib_task_filemanage_download_progress_KB),
                            soFarBytes / 1024,
                            totalBytes / 1024
                        )
                    }
                }

                override fun completed(task: BaseDownloadTask) {
                    holder.downloadProgressTv.visibility = View.GONE
                    holder.downloadProgressTv.text = mActivity.getString(R.string.lib_task_str_empty)
                    holder.downLoadStatusImg.text = mActivity.getString(R.string.lib_task_view)
                    holder.downLoadStatusImg.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff9900))
                    // Rebinding refreshes the click handlers, so the row now opens the downloaded
                    // file instead of downloading it again.
                    notifyDataSetChanged()
                    ToastUtil.showShortToast(
                        mActivity,
                        mActivity.resources.getString(R.string.lib_task_downloadsucc)
                    )
                }

                override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
                // Errors only show a toast, and the progress text keeps its last value.
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    ToastUtil.showShortToast(
                        mActivity,
                        mActivity.resources.getString(R.string.lib_task_downloadfail)
                    )
                }

                override fun warn(task: BaseDownloadTask) {}
                override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}
            })
            .start()
    }

    /**
     * 获取下载目录中的附件文件，路径不在下载目录内时返回 null
     */
    private fun resolveDownloadFile(fileName: String?): File? {
        // Canonical paths resolve .. segments and links, so a name like ../x maps outside the base
        // and yields null.
        val target = File(Constants.Path.DOWNLOAD_FILE + fileName)
        val basePath = File(Constants.Path.DOWNLOAD_FILE).canonicalPath
        val targetPath = target.canonicalPath
        // Appending the separator stops a sibling such as downloads2 from matching the base
        // downloads; an empty name resolves to the base itself and also yields null.
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return if (targetPath.startsWith(prefix)) target else null
    }

    /**
     * 获取修正后的文件名
     */
    private fun getCorrectedFileName(originalName: String?, url: String?): String {
        if (originalName.isNullOrEmpty()) return ""
        if (url.isNullOrEmpty()) return originalName
        val cleanUrl = if (url.contains("?")) url.split("?")[0] else url
        val pathExtension = cleanUrl.substringAfterLast('.', "")
        if (pathExtension.isEmpty() || pathExtension.length > 5) return originalName
        if (originalName.endsWith(".$pathExtension", ignoreCase = true)) return originalName
        val currentExtension = originalName.substringAfterLast('.', "")
        // Only a name with no dot gains the url extension; a name with another extension, such as
        // a.docx for a pdf url, comes back unchanged.
        if (currentExtension.isEmpty() || currentExtension == originalName) {
            return "$originalName.$pathExtension"
        }
        return originalName
    }

    /**
     * Holds the four row views, which are looked up once per inflated layout and reused on every
     * bind.
     */
    inner class AttachViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var fileNameTv: TextView = itemView.findViewById(R.id.file_name_tv)
        var ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        var downloadProgressTv: TextView = itemView.findViewById(R.id.download_progress_tv)
        var downLoadStatusImg: TextView = itemView.findViewById(R.id.download_status_img)
    }
}
