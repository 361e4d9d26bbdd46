/*
 * Appends a text entry to a per-day log file under a subfolder named by the caller. saveLogFile
 * prefixes the message with the app's version name, version code and package name, then appends it
 * after a timestamp line to a file named after today's date. The file lives in the directory
 * returned by getBaseDir, which sits under the public Downloads folder when external storage is
 * mounted and under the app cache directory otherwise. The method returns the file name, or null
 * when the permission check fails or an IOException occurs.
 */
package com.teldatro.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import com.teldatro.gallery.toolsfinal.DateUtils
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date

object CommonLogSaveUtils {
    /**
     * 保存日志文件
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun saveLogFile(mContext: Context, childFile: String, logStr: String): String? {
        val packageManager = mContext.packageManager
        val packageInfo: PackageInfo
        val versionName: String?
        val versionCode: String?
        val packageName: String?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and later use the PackageInfoFlags overload and older versions the int flag.
            // Either call throws NameNotFoundException, which propagates to the caller.
            packageInfo = packageManager.getPackageInfo(
                mContext.packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            packageInfo = packageManager.getPackageInfo(mContext.packageName, 0)
        }
        // A missing version name is written as the text null.
        versionName =
            if (packageInfo.versionName == null) "null" else packageInfo.versionName
        versionCode = packageInfo.versionCode.toString() + ""
        packageName = packageInfo.packageName
        val sb = StringBuffer("\n")
        sb.append(versionName).append("\n")
        sb.append(versionCode).append("\n")
        sb.append(packageName).append("\n")
        sb.append(logStr).append("\n")
        sb.append(StringWriter().toString())
        var fw: FileWriter
        // The file name carries only the day, so every entry logged on the same day goes into one
        // file.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val date = Date()
        val time = sdf.format(date)
        val bizName = "$time.txt"
        try {
            // If either storage permission is missing, nothing is written and null is returned.
            if (mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || mContext.checkSelfPermission(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return null
            }
            // When storage is not mounted, the write is skipped and the file name is still
            // returned.
            if ("mounted" == Environment.getExternalStorageState()) {
                val filePath =
                    getBaseDir(mContext, childFile).absoluteFile.toString() + File.separator + bizName
                // Append mode keeps earlier entries of the day, and use closes the writer even if
                // a write throws.
                fw = FileWriter(filePath, true)
                fw.use {
                    it.write("\n操作时间~" + DateUtils.getTime(Date()))
                    it.write(sb.toString())
                }
            }
            return bizName
        } catch (e: IOException) {
        }
        // Reached only after an IOException.
        return null
    }

    /**
     * The subfolder is created if absent and returned whether or not mkdirs succeeds.
     */
    fun getBaseDir(context: Context?, childFile: String): File {
        val file = File(getAppDir(context), childFile)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    private fun getAppDir(context: Context?): File {
        // context is used only when external storage is not mounted; the app cache directory is
        // then used instead of Downloads/Teldatro.
        val file =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) File(
                Environment.getExternalStorageDirectory().path + File.separator + Environment.DIRECTORY_DOWNLOADS + "/Teldatro/"
            ) else File(context?.cacheDir?.absolutePath)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }
}
