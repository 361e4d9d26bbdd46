/*
 * Two stateless string helpers: one joins strings with a separator, the other sorts a file name by
 * its extension, case-insensitively, into a coarse category, falling back to "other".
 */
package com.teldatro.lib_certificates.utils

import java.util.Locale

object HelpUtil {
    fun listToString(list: List<String>, separator: String): String {
        val builder = StringBuilder()
        for (i in list.indices) {
            builder.append(list[i]).append(separator)
        }
        // The loop leaves one extra separator at the end, which the substring cuts off; ["a","b"]
        // with "," gives "a,b," then "a,b". An empty list returns "" at once.
        return if (list.isEmpty()) {
            ""
        } else builder.toString().substring(0, builder.toString().length - separator.length)
    }

    /**
     * 获取文件类型
     */
    fun fileType(name: String): String {
        return try {
            // A name with no dot gives index -1 + 1 = 0, so the whole name becomes the suffix.
            var suffix = name.substring(name.lastIndexOf(".") + 1)
            suffix = suffix.lowercase(Locale.getDefault())
            when (suffix) {
                "txt" -> "txt"
                "xls", "xlsx" -> "excel"
                "doc", "docx" -> "doc"
                "ppt", "pptx" -> "ppt"
                "pdf" -> "pdf"
                "mp4", "avi", "dat" -> "video"
                "mp3" -> "music"
                "html" -> "html"
                "png", "jpg", "jpeg" -> "jpg"
                "apk" -> "apk"
                else -> "other"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "other"
        }
    }
}
