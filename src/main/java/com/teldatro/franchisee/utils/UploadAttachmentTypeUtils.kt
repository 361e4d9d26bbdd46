/*
 * Sorts a file name into one of four category strings by its extension. The boolean checks below
 * compare against those same strings, so supporting a new extension only means adding it to the
 * when.
 */
package com.teldatro.franchisee.utils

import java.util.Locale

object UploadAttachmentTypeUtils {
    @JvmStatic
    fun fileTypeOther(name: String): String {
        var result: String
        try {
            // A name with no dot makes lastIndexOf return -1, so the whole name is taken as the
            // suffix. For example, "report.PDF" gives "PDF", which is lowered to "pdf" and classed
            // as "document".
            val suffix = name.substring(name.lastIndexOf(".") + 1)
            when (suffix.lowercase(Locale.ROOT)) {
                "doc", "pdf", "ppt", "xls", "pps", "docx", "pptx", "xlsx" -> result = "document"

                "jpg", "bmp", "gif", "png", "jpeg" -> result = "picture"
                "mp4", "mov" -> result = "video"
                else -> result = "other"
            }
        } catch (e: Exception) {
            result = "other"
            e.printStackTrace()
        }
        return result
    }

    @JvmStatic
    fun isSupportDocumentFile(name: String): Boolean {
        return fileTypeOther(name) == "document"
    }

    @JvmStatic
    fun isSupportVideoFile(name: String): Boolean {
        return fileTypeOther(name) == "video"
    }

    @JvmStatic
    fun isSupportPictureFile(name: String): Boolean {
        return fileTypeOther(name) == "picture"
    }

    @JvmStatic
    fun isSupportFile(name: String): Boolean {
        return isSupportDocumentFile(name) || isSupportPictureFile(name) || isSupportVideoFile(name)
    }
}
