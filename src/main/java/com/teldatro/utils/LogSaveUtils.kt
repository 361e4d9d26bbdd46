/*
 * Saves one log entry to two places. The entry goes to the internal log repository at INFO level
 * with the GENERAL type, and is appended to a per-day text file on external storage. The entry
 * starts with the app's version name and code and its package name, followed by the given text.
 * getBaseDir and getAppDir choose and create the directory. They use
 * Constants.Path.SD_DOWNLOAD_PATH when external storage is mounted and the cache directory
 * otherwise.
 */
package com.teldatro.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.Log
import com.teldatro.common.Constants
import com.teldatro.gallery.toolsfinal.DateUtils
import com.teldatro.utils.log.InternalLogRepository
import com.teldatro.utils.log.LogLevel
import com.teldatro.utils.log.LogType
import java.io.File
import java.io.FileNotFoundException
import java.io.FileWriter
import java.io.IOException
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.JvmStatic

object LogSaveUtils {


    @JvmStatic
    fun saveLogFile(mContext: Context, childFile: String, logStr: String): String? {
        val pm = mContext.packageManager
        // From API 33 getPackageInfo takes PackageInfoFlags, and the int-flag form is deprecated.
        val pi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pm.getPackageInfo(mContext.packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION")
            pm.getPackageInfo(mContext.packageName, 0)
        }
        // For example, version name "1.2.0" and version code 12 give "1.2.0,12". A null name gives
        // "null" without the code.
        val model = if (pi.versionName == null) "null" else pi.versionName + "," + pi.versionCode
        val appName = pi.packageName

        val stringBuffer = StringBuffer("\n")
        stringBuffer.append(model).append("\n")
            .append(appName).append("\n")
            .append(logStr).append("\n")

        val stringWriter = StringWriter()
        stringBuffer.append(stringWriter.toString())

        val plainTextContent = stringBuffer.toString()
        val repository = InternalLogRepository(mContext)
        // A failed internal write is only logged, and the external file is still written.
        repository.write(LogLevel.INFO, plainTextContent, LogType.GENERAL) {
            Log.e("LogSaveUtils", "saveLogFile: 写入内部文件夹失败", it)
        }

        return try {
            // The file name comes from the pattern yyyy-MM-dd plus ".txt", and FileWriter opens it
            // in append mode. All entries of one day therefore collect in one file.
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val fileName = sdf.format(Date()) + ".txt"
            // If external storage isn't mounted, no file is written, yet the file name is still
            // returned.
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                val dir = getBaseDir(mContext, childFile).absoluteFile
                val path = dir.toString() + File.separator + fileName
                val fout = FileWriter(path, true)
                try {
                    val date = DateUtils.getTime(Date())
                    // Each entry in the file is preceded by its own timestamp line from
                    // DateUtils.getTime.
                    fout.write("\n" + "时间~$date")
                    fout.write(stringBuffer.toString())
                } finally {
                    fout.close()
                }
            }
            fileName
        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
            null
        } catch (e1: IOException) {
            e1.printStackTrace()
            null
        }
    }

    /**
     * 获取基础目录
     *
     * @param childFile 创建子目录
     * @return 文件
     */
    fun getBaseDir(context: Context?, childFile: String): File {
        // The result of mkdirs is not checked. If it fails, the FileWriter in saveLogFile throws,
        // and saveLogFile returns null.
        val file = File(getAppDir(context), childFile)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    private fun getAppDir(context: Context?): File {
        val dirPath: String?
        // 没有挂载SD卡时使用缓存目录
        dirPath = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            Constants.Path.SD_DOWNLOAD_PATH
        } else {
            context?.cacheDir?.absolutePath
        }
        val appDir = File(dirPath)
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        return appDir
    }

}
