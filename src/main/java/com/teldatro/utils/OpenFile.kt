package com.teldatro.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.teldatro.lib_common.R
import java.io.File

/**
 * Hands a local file to other apps: opened with the app registered for its type (apk, pdf,
 * office documents) or sent through the system share sheet. Files are passed as content URIs of
 * the app's FileProvider ("<package>.provider").
 */
object OpenFile {

    private const val APK_MIME = "application/vnd.android.package-archive"

    /** The MIME type for a file's extension; any type for an unknown one. */
    @JvmStatic
    fun getMIMEType(path: String?): String {
        return MimeUtils.guessMimeTypeFromPath(path) ?: "*/*"
    }

    @JvmStatic
    fun openApkFile(context: Context, path: String?) {
        openWith(context, path, APK_MIME)
    }

    @JvmStatic
    fun openPdfFile(context: Context, path: String?) {
        openWith(context, path, "application/pdf")
    }

    @JvmStatic
    fun openOfficeFile(context: Context, path: String?) {
        openWith(context, path, getMIMEType(path))
    }

    /** Offers the file to other apps through the system chooser. */
    @JvmStatic
    fun sendFileToOther(context: Context, path: String?) {
        val uri = contentUri(context, path) ?: return
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = getMIMEType(path)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, context.getString(R.string.share_to))
        start(context, chooser)
    }

    private fun openWith(context: Context, path: String?, mimeType: String) {
        val uri = contentUri(context, path) ?: return
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, mimeType)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        start(context, intent)
    }

    /** The file's content URI, or null (with a toast) when there is no such file. */
    private fun contentUri(context: Context, path: String?): Uri? {
        if (path.isNullOrEmpty() || !File(path).exists()) {
            ToastUtil.showToast(context, context.getString(R.string.file_not_exist))
            return null
        }
        return FileProvider.getUriForFile(context, context.packageName + ".provider", File(path))
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtil.showToast(context, context.getString(R.string.no_app_to_open_file))
        }
    }
}
