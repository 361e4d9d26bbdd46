/*
 * Installs itself as the process-wide default uncaught exception handler and keeps the one it
 * replaced. On a crash it gathers package details and all Build fields into infos. It writes them
 * with the stack traces to InternalLogRepository and, given storage permissions and mounted
 * storage, appends them to a daily file under Teldatro/Log. It then asks AlarmManager to open
 * SplashActivity about a second later, clears BaseAppManager and kills its own process. init must
 * run before any crash, because the crash path dereferences context.
 */
package com.dallalix.teldatro.utils

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import android.util.Log
import com.dallalix.teldatro.R
import com.dallalix.teldatro.ui.SplashActivity
import com.teldatro.common.Constants
import com.teldatro.gallery.toolsfinal.DateUtils
import com.teldatro.manager.BaseAppManager
import com.teldatro.utils.log.InternalLogRepository
import com.socks.library.KLog
import java.io.File
import java.io.FileNotFoundException
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class CrashHandler : Thread.UncaughtExceptionHandler {

    private val TAG: String = "CrashHandler"

    /**
     * Set by init and read on the crash path; it is null until init runs.
     */
    private var context: Context? = null

    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * The same map is reused across calls, so a repeated key such as versionName overwrites its
     * old value instead of adding a second entry.
     */
    private var infos: HashMap<String, String> = HashMap()

    companion object {
        // The single instance is created only on the first getInstance call.
        private val crashHandler: CrashHandler by lazy { CrashHandler() }

        @JvmStatic
        @Synchronized
        fun getInstance(): CrashHandler {
            return crashHandler
        }
    }

    fun init(context: Context) {
        this.context = context
        // The previous handler is saved before this one replaces it, so a crash can still be
        // passed on to it.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(t: Thread?, e: Throwable?) {

        // handleException returns false only for a null throwable, so the saved handler runs only
        // then; in both cases the code goes on to schedule the restart and kill the process.
        if (!handleException(e) && defaultHandler != null) {
            defaultHandler?.uncaughtException(t, e)
        }

        val intent = Intent(context?.applicationContext, SplashActivity::class.java)
        val restartIntent = PendingIntent.getActivity(context?.applicationContext, 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val mgr = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // The RTC alarm fires one second after the current wall-clock time, and
        // setExactAndAllowWhileIdle lets it fire even while the device is idle.
        mgr.setExactAndAllowWhileIdle(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent)

        BaseAppManager.getInstance()?.clear()

        // Killing this process right after setting the alarm means the app comes back only through
        // that pending SplashActivity intent.
        Process.killProcess(Process.myPid())
    }

    private fun handleException(ex: Throwable?): Boolean {
        if (ex == null) {
            return false
        }

        // Device info is collected first, because saveCrashInfo2File writes whatever infos holds
        // at that moment.
        collectDeviceInfo(context)

        saveCrashInfo2File(ex, context)

        return true
    }

    private fun collectDeviceInfo(ctx: Context?) {
        try {
            val pm = ctx?.getPackageManager()
            val pi = pm?.getPackageInfo(ctx!!.getPackageName(), PackageManager.GET_ACTIVITIES)
            if (pi != null) {
                // A null versionName is stored as the text "null", so every value in the map is a
                // non-null string.
                val versionName = if (pi.versionName == null) "null" else pi.versionName
                val versionCode = "" + pi.versionCode
                val pkgName = pi.packageName
                infos.put("versionName", versionName)
                infos.put("versionCode", versionCode)
                infos.put("packageName", pkgName)
                infos.put("appName", ctx!!.getString(R.string.app_name))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, "an error occurred when collect package info...", e)
        }

        // Build's fields are read by reflection with get(null), which reads static values, and
        // each is stored under its own field name.
        val fields = Build::class.java.getDeclaredFields()
        for (field in fields) {
            try {
                field.setAccessible(true)
                infos.put(field.getName(), field.get(null).toString())
            } catch (e: IllegalAccessException) {
                Log.e(TAG, "an error occurred when collect crash info...", e)
            }
        }
    }

    private fun saveCrashInfo2File(ex: Throwable, ctx: Context?): String? {
        // The report is one key=value line per infos entry in map iteration order, followed by the
        // stack traces.
        val sb = StringBuffer()
        for (entry in infos.entries) {
            val key = entry.key
            val value = entry.value
            sb.append("$key=$value\n")
        }

        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        ex.printStackTrace(printWriter)
        // Each cause down the chain is printed after the top-level trace until a throwable has no
        // cause.
        var cause: Throwable? = ex.cause
        while (cause != null) {
            cause.printStackTrace(printWriter)
            cause = cause.cause
        }
        printWriter.close()
        val result = writer.toString()
        sb.append(result)
        //写入内部错误日志记录
        var internalLog = InternalLogRepository(ctx!!)
        internalLog.writeCrash(ex)
        try {
            val timestamp = SimpleDateFormat("yyyy-MM-dd").format(Date())
            // The name holds only the day, as in crash-<yyyy-MM-dd>.txt, and the file is opened in
            // append mode, so every crash on one day goes into the same file.
            val fileName = "crash-$timestamp.txt"

            // Lacking either storage permission ends the method with null and no file written.
            if (context?.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                KLog.e(TAG, "没有存储权限，推出错误日志记录！")
                return null
            }

            if (context?.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                KLog.e(TAG, "没有存储权限，推出错误日志记录！")
                return null
            }

            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                val dir = getCrashDir(context)
                val path = dir.absolutePath + File.separator + fileName
                val fos = FileWriter(path, true)

                Log.e(TAG, "log file path:$path")
                val time = DateUtils.getTime(Date())
                // use closes the writer even when a write throws.
                fos.use {
                    fos.write("崩溃发生时间~$time\n")
                    fos.write(sb.toString())
                }
            }
            // The file name is returned even when storage was not mounted and nothing was written.
            return fileName
        } catch (e: FileNotFoundException) {
            Log.e(TAG, "an error occurred while find file...", e)
        } catch (e: IOException) {
            Log.e(TAG, "an error occurred while writing file...", e)
        }
        return null
    }

    /**
     * The layout is <app dir>/Teldatro/Log/<yyyy-MM-dd>/, and each level is created when missing.
     */
    fun getCrashDir(context: Context?): File {
        val dateDir = DateUtils.format(Date(), "yyyy-MM-dd")
        // Each directory method calls the one above it, so a single call builds the whole chain
        // from the app directory down.
        val crashDir = File(getLogDir(context), dateDir)
        if (!crashDir.exists()) {
            crashDir.mkdirs()
        }
        return crashDir
    }

    fun getLogDir(context: Context?): File {
        val logDir = File(getBaseDir(context), "Log")
        if (!logDir.exists()) {
            logDir.mkdirs()
        }
        return logDir
    }

    fun getBaseDir(context: Context?): File {
        val baseDir = File(getAppDir(context), "Teldatro")
        if (!baseDir.exists()) {
            baseDir.mkdirs()
        }
        return baseDir
    }

    private fun getAppDir(context: Context?): File {
        // With mounted external storage the root is Constants.Path.SD_DOWNLOAD_PATH; otherwise it
        // is the app's cache directory.
        val baseDir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) Constants.Path.SD_DOWNLOAD_PATH else context?.getCacheDir()?.getAbsolutePath()
        val appDir = File(baseDir)
        if (!appDir.exists()) {
            appDir.mkdirs()
        }
        return appDir
    }

}
