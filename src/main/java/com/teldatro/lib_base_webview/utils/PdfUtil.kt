package com.teldatro.lib_base_webview.utils

import com.socks.library.KLog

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
        if (pdfName != null && pdfName.contains("***")) {
            // "-***" is tried first so that a hyphen in front of the marker goes with it:
            // "report-***.pdf" becomes "report.pdf". Any bare "***" then stays.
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
        if (pdfName != null && pdfName.contains(" | ")) {
            pdfName = pdfName.replace(" | ", "")
        }
        // Only an empty result gets a generated name. A null input returns the text "null".
        if (pdfName != null && pdfName.length == 0) {
            pdfName = "PDF_" + System.nanoTime() + ".pdf"
        }
        KLog.i(TAG, "download pdf file name:$pdfName ")
        return pdfName.toString()
    }
}
