/*
 * Static helpers for file screens: an admin check read from shared preferences, maps from a suffix
 * to a category name or upload code, and timestamp formatting. The admin check and suffix maps
 * catch exceptions and return a default instead of throwing.
 */
package com.teldatro.libfilemanage.util

import android.app.Activity
import com.teldatro.utils.SharedPreferencesUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileManageUtil {

    @JvmStatic
    fun isAdmin(activity: Activity): Boolean {
        var isAdmin = false
        try {
            val sharedPreferencesHelp = SharedPreferencesUtils.getInstance("TELDATRO_APP.prefs")
            val s =
                sharedPreferencesHelp?.getParam(activity, "SUPER_MANAGER_USER", "-1")
                    .toString()
            if (s.toInt() > 0) {
                isAdmin = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isAdmin
    }

    @JvmStatic
    fun fileType(suffix: String?): String {
        var fileType = "other"
        try {
            fileType = when (suffix) {
                "pdf" -> "pdf"
                "doc", "docx" -> "doc"
                "txt" -> "txt"
                "xls", "xlsx" -> "excel"
                "ppt", "pptx" -> "ppt"
                "html" -> "html"
                "apk" -> "apk"
                "png", "jpg", "jpeg" -> "jpg"
                "mp4", "avi", "dat" -> "video"
                "mp3" -> "music"
                else -> "other"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fileType
    }

    @JvmStatic
    fun fileUploadType(suffix: String?): Int {
        var fileType = -1
        try {
            fileType = when (suffix) {
                "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx" -> 3
                "png", "jpg", "jpeg" -> 0
                "mp4" -> 2
                else -> -1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fileType
    }

    @JvmStatic
    fun fileType2(name: String): String {
        var fileType = "other"
        try {
            fileType = when (name.substring(name.lastIndexOf(".") + 1)) {
                /**pdf文件*/
                "pdf" -> "pdf"
                /**doc文件*/
                "doc", "docx" -> "doc"
                /**xls文件*/
                "xls", "xlsx" -> "excel"
                /**ppt文件*/
                "ppt", "pptx" -> "ppt"
                /**image文件*/
                "jpg", "png", "jpeg" -> "jpg"
                else -> "other"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fileType
    }

    /**
     * 格式化日期
     */
    @JvmStatic
     fun stampToDate(time: Long): String {
        // The time is in epoch milliseconds and is formatted in the device's default time zone.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val date = Date(time)
        return simpleDateFormat.format(date)
    }

    @JvmStatic
    fun stampToDate2(time: Long): String {
        // Same as stampToDate, but without seconds.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val date = Date(time)
        return simpleDateFormat.format(date)
    }
}
