/*
 * Handles downloaded PDFs for the web view. It turns a raw name into a file name, and it reacts to
 * a downloaded file that is really a server reply.
 */
package com.teldatro.lib_base_webview.utils

import com.socks.library.KLog
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_base_webview.ui.BaseWebViewFragment
import com.teldatro.lib_common.R
import com.teldatro.model.ungroup.BDMessage
import com.teldatro.utils.StorageUtils
import com.lorletia.business.data.modle.ExitEvent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

object PdfUtil {
    private val TAG = "PdfUtil"
    /**
     * 清理pdf文件名中的特殊字符，清理后为空时生成默认文件名
     * @param inputPdfName 原文件名
     *
     * @return 处理后的文件名
     */
    fun getPDFPath(inputPdfName: String?): String {
        var pdfName = inputPdfName
        // Only the "-***" form is removed when it appears anywhere, so "A-***B***.pdf" becomes
        // "AB***.pdf". A bare "***" is stripped only when no "-***" exists.
        if (pdfName != null && pdfName.contains("***")) {
            if (pdfName.contains("-***")) {
                pdfName = pdfName.replace("-***", "")
            } else {
                pdfName = pdfName.replace("***", "")
            }
            KLog.i(TAG, "clean file name:$pdfName ")
        }
        if (pdfName != null && pdfName.contains("｜")) {
            pdfName = pdfName.replace("｜", "")
        }
        // A plain "|" without surrounding spaces is kept. Only the full-width bar and the spaced "
        // | " are removed.
        if (pdfName != null && pdfName.contains(" | ")) {
            pdfName = pdfName.replace(" | ", "")
        }
        if (pdfName != null && pdfName.length == 0) {
            pdfName = "PDF_" + System.nanoTime() + ".pdf"
        }
        KLog.i(TAG, "download pdf file name:$pdfName ")
        // A null input skips every check, and toString on null yields the text "null".
        return pdfName.toString()
    }

    /**
     * A "PDF" this small is the server's answer instead of the file: when it says the login token
     * expired (9990001) the file is dropped and the app is told to log out. The page's screen
     * closes either way.
     */
    suspend fun showSmallPdfFile(file: File, fragment: BaseWebViewFragment) {
        val responseString = StorageUtils.getString(file)
        // This is a plain substring test anywhere in the file's text. Any other content skips the
        // logout and only closes the screen.
        if (responseString != null && responseString.contains("9990001")) {
            KLog.i(TAG, "token expired: $responseString")
            file.delete()
            val bdMessage = BDMessage()
            bdMessage.description = AppDataAttach.getApplicationContext().getString(R.string.web_refresh_token_failure)
            val exitEvent = ExitEvent(bdMessage)
            exitEvent.errorFrom = "web token过期,url:${fragment.getCurrentPageUrl()},下载PDF"
            EventBus.getDefault().post(exitEvent)
        }
        // finish must run on the main thread. If the fragment is no longer attached, activity is
        // null and nothing closes.
        withContext(Dispatchers.Main) {
            fragment.activity?.finish()
        }
    }
}
