/*
 * Maps a file name's extension to a coarse category string ("pdf", "doc", "excel", "ppt", "txt",
 * "mp4", "jpg" or "other"), and builds the video, picture, document and store-supported checks on
 * top of that one mapping.
 */
package com.teldatro.lib_store_home.utils

import java.util.Locale

object ManageFileTypeUtils {

    /**
     * 文件类型
     */
    @JvmStatic
    fun fileTypeOther(name: String): String? {
        var mType = ""
        try {
            // Takes the text after the last dot, or the whole name when there is no dot, since
            // lastIndexOf gives -1; for example "Report.v2.DOCX" gives "DOCX", which lowercases to
            // "doc".
            val fileSuffix = name.substring(name.lastIndexOf(".") + 1)
            mType =
                when (fileSuffix.lowercase(Locale.getDefault())) {
                    "pdf" -> "pdf"
                    "doc" -> "doc"
                    "docx" -> "doc"
                    "xls" -> "excel"
                    "xlsx" -> "excel"
                    "ppt" -> "ppt"
                    "pptx" -> "ppt"
                    "txt" -> "txt"
                    "mov" -> "mp4"
                    "mp4" -> "mp4"
                    "png" -> "jpg"
                    "jpg" -> "jpg"
                    "jpeg" -> "jpg"
                    else -> "other"
                }
        } catch (e: Exception) {
            // Any failure in extracting or mapping the suffix is reported as "other" rather than
            // propagated.
            e.printStackTrace()
            mType = "other"
        }
        return mType
    }

    @JvmStatic
    fun isVideoFile(name: String) = fileTypeOther(name) == "mp4"

    @JvmStatic
    fun isPictureFile(name: String) = fileTypeOther(name) == "jpg"

    @JvmStatic
    fun isDocFile(name: String): Boolean {
        // The category is recomputed for each comparison, so a document name is classified up to
        // five times.
        return fileTypeOther(name) == "pdf"
                || fileTypeOther(name) == "ppt"
                || fileTypeOther(name) == "doc"
                || fileTypeOther(name) == "excel"
                || fileTypeOther(name) == "txt"
    }

    @JvmStatic
    fun isStoreSupportFile(name: String): Boolean {
        // A name is store-supported exactly when its category is anything except "other".
        return isDocFile(name) || isPictureFile(name) || isVideoFile(name)
    }
}
