/*
 * Shows a bottom sheet that reports a finished download and offers to open the folder it was saved
 * in. The constructor builds the whole sheet at once: it picks an icon from the URL's file
 * category, formats the size of the local file and shows the fixed download directory. Callers
 * only need show() and dismiss(). Both the path row and the open button close the sheet and then
 * call openFolder, which tries four ways to launch a file browser in turn and shows a toast only
 * if every one throws.
 */
package com.teldatro.libtask.widget

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teldatro.common.Constants
import com.teldatro.libtask.R
import com.teldatro.model.handover.PicBo
import com.teldatro.utils.FileTypeUtils
import com.teldatro.utils.FileUtil
import com.teldatro.utils.ToastUtil

import java.io.File
import java.util.Locale

/**
 * 文件下载完成对话框
 */
class TaskDownloadCompleteDialog(private val activity: Activity, picBo: PicBo, file: File) {

    /**
     * Assigned once in init and never cleared, so the safe calls below only guard against a null
     * that this class never sets.
     */
    private var mBottomSheetDialog: BottomSheetDialog?

    init {
        mBottomSheetDialog = BottomSheetDialog(activity)
        // 对话框是使用自定义的xml 在布局中实现各种效果
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_download_complete, null)

        mBottomSheetDialog?.setContentView(view)

        mBottomSheetDialog?.setCanceledOnTouchOutside(true)

        // design_bottom_sheet is the container the Material bottom sheet wraps around the content;
        // clearing its background lets the layout's own shape show through.
        val bottomSheet: FrameLayout? =
            mBottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)

        if (bottomSheet != null) {
            // 完全透明
            bottomSheet.setBackgroundResource(android.R.color.transparent)
        }

        val ivClose: ImageView? = view.findViewById(R.id.iv_close) // 关闭按钮

        val ivFileIcon: ImageView? = view.findViewById(R.id.iv_file_icon) // 文件图标

        val tvFileName: TextView? = view.findViewById(R.id.tv_file_name) // 文件名称

        // 文件大小
        val tvFileSize: TextView? = view.findViewById(R.id.tv_file_size)

        // 文件下载路径
        val tvFilePath: TextView? = view.findViewById(R.id.tv_file_path)

        // 打开文件夹的按钮
        val llPathContainer: View? = view.findViewById(R.id.ll_path_container)

        val tvOpenFile: TextView? = view.findViewById(R.id.btn_view)

        // 文件名称
        tvFileName?.text = picBo.fileName
        val url = picBo.url

        // The category string comes from the URL rather than the local file; any value not matched
        // below falls through to the generic icon, and "zip" reuses the rar icon.
        val fileType: String = FileTypeUtils.fileTypeOther(url)

        when (fileType) {
            "doc" -> {
                // doc
                ivFileIcon?.setImageResource(R.drawable.file_icon_word)
            }
            "pdf" -> {
                // pdf
                ivFileIcon?.setImageResource(R.drawable.file_icon_pdf)
            }
            "ppt" -> {
                // ppt
                ivFileIcon?.setImageResource(R.drawable.file_icon_ppt)
            }
            "zip" -> {
                // zip
                ivFileIcon?.setImageResource(R.drawable.file_icon_rar)
            }
            "excel" -> {
                // excel
                ivFileIcon?.setImageResource(R.drawable.file_icon_excel)
            }
            else -> {
                // other
                ivFileIcon?.setImageResource(R.drawable.file_icon_other)
            }
        }

        val fileLength = file.length()

        // The threshold is strictly greater than 1 MiB. For example, 1,572,864 bytes shows "1.5M",
        // 512,000 bytes shows "500.0K", and exactly 1,048,576 bytes shows "1024.0K".
        if (fileLength > 1 * 1024 * 1024) {
            tvFileSize?.text = String.format(Locale.getDefault(), "%.1fM", fileLength / 1024f / 1024f)
        } else {
            tvFileSize?.text = String.format(Locale.getDefault(), "%.1fK", fileLength / 1024f)
        }
        // The same constant is displayed and passed to openFolder, so the path the user sees is
        // the folder that gets opened, not the File argument's parent.
        val downloadFile = Constants.Path.DOWNLOAD_FILE

        tvFilePath?.text = downloadFile

        // 关闭按钮点击事件
        ivClose?.setOnClickListener {
            dismiss()

        }

        // The sheet is dismissed before the external app starts, so it is not left showing when
        // the user returns.
        llPathContainer?.setOnClickListener {

            dismiss()

            openFolder(downloadFile)

        }

        tvOpenFile?.setOnClickListener {
            dismiss()

            openFolder(downloadFile)
        }
    }

    fun show() {
        // isShowing guards make repeated show() or dismiss() calls harmless.
        if (mBottomSheetDialog?.isShowing == false) {
            mBottomSheetDialog?.show()
        }
    }

    fun dismiss() {
        if (mBottomSheetDialog?.isShowing == true) {
            mBottomSheetDialog?.dismiss()
        }
    }

    /**
     * Each attempt returns right after startActivity succeeds. A thrown exception, for example
     * when no app handles the intent, drops through to the next attempt, and the order runs from
     * the most specific request to the most generic.
     */
    private fun openFolder(directoryPath: String) {
        // 方法1: 使用DocumentsContract打开文件管理器
        try {
            val file = File(directoryPath)
            // Creates the directory so that the document URI built below points at a folder that
            // exists; the result of mkdirs is not checked.
            if (!file.exists()) {
                file.mkdirs()
            }

            // 获取存储目录的基础路径和相对路径
            val storageRoot = Environment.getExternalStorageDirectory().absolutePath
            
            // 提取相对路径（去除存储根目录前缀）
            val relativePath = if (directoryPath.startsWith(storageRoot)) {
                // Strips the storage root and any surrounding slashes, for example
                // "/storage/emulated/0/Download/A" with root "/storage/emulated/0" gives
                // "Download/A". Paths outside the root fall back to a fixed relative path.
                directoryPath.substring(storageRoot.length).trim('/')
            } else {
                "Download/Teldatro/Attaches" // 默认路径
            }

            // 构建正确的路径格式（primary:前缀需要正确编码）
            // DocumentsContract需要路径中的冒号编码，最终URI中显示为 %3A
            val externalStorageDocumentUri = "content://com.android.externalstorage.documents/document/" +
                    Uri.encode("primary:$relativePath")

            // Uri.encode escapes both the colon and the slashes, so "primary:Download/A" becomes
            // the single document id "primary%3ADownload%2FA" in the content URI.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(
                    Uri.parse(externalStorageDocumentUri),
                    DocumentsContract.Document.MIME_TYPE_DIR
                )
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            }
            activity.startActivity(intent)
            return
        } catch (e: Exception) {
            // 方法1失败，尝试方法2
        }

        // 方法2: 使用ACTION_VIEW打开目录（通过文件Uri）
        try {
            val file = File(directoryPath)
            // Second attempt: the same directory MIME type, but with the URI produced by FileUtil
            // for the local file instead of the document provider URI.
            val uri = FileUtil.getFileUri(activity, file)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, DocumentsContract.Document.MIME_TYPE_DIR)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            }
            activity.startActivity(intent)
            return
        } catch (e: Exception) {
            // 方法2失败，尝试方法3
        }

        // 方法3: 使用ACTION_VIEW打开文件管理器
        try {
            val file = File(directoryPath)
            val uri = FileUtil.getFileUri(activity, file)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // Third attempt: the same URI with the non-standard "resource/folder" type, which
                // only some file managers register for.
                setDataAndType(uri, "resource/folder")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            }
            activity.startActivity(intent)
            return
        } catch (e: Exception) {
            // 方法3失败，尝试方法4
        }

        // 方法4: 使用通用的文件管理器Intent
        try {
            val file = File(directoryPath)
            val uri = Uri.fromFile(file)
            // Last attempt: a generic content picker wrapped in a chooser, so any app that accepts
            // openable content may answer.
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                setDataAndType(uri, "*/*")
                addCategory(Intent.CATEGORY_OPENABLE)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            }
            activity.startActivity(Intent.createChooser(intent, "Open Folder"))
            return
        } catch (e: Exception) {
            // 所有方法都失败
        }

        // 如果所有方法都失败，显示错误提示
        ToastUtil.showShortToast(activity, "无法打开文件管理器")
    }
}
