/*
 * Catches uncaught exceptions for the app and writes a crash report to a private file. init must
 * be called first: it stores the Context and installs this handler as the default, keeping the
 * previous one. On a crash the handler shows a toast on a helper thread and fills mDeviceCrashInfo
 * with version, device and stack-trace lines. It then writes that buffer to crash-<millis>.cr,
 * empties it and passes each .cr file, in name order, to postReport. Control then returns to the
 * earlier handler, or the process is killed when there was none.
 */
package com.teldatro.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.os.Process
import android.util.Log
import android.widget.Toast
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer
import java.lang.Thread.UncaughtExceptionHandler
import java.util.Date
import java.util.TreeSet

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,有该类来接管程序,并记录发送错误报告.
 *
 */
class CrashHandler private constructor() : UncaughtExceptionHandler {

    // 对象
    companion object {

        val TAG: String = CrashHandler::class.java.simpleName

        const val DEBUG: Boolean = false

        private const val VERSION_NAME = "VersionName"
        private const val VERSION_CODE = "VersionCode"
        private const val STACK_TRACE = "StackTrace"

        // 定义文件后缀
        private const val CRASH_REPORTER_EXTENSION = ".cr"

        /**
         * Created on its first read and reused after that, so instance always returns the same
         * object.
         */
        private var INSTANCE: CrashHandler? = null
            get() {
                if (field == null) {
                    field = CrashHandler()
                }
                return field
            }

        val instance: CrashHandler get() = INSTANCE!!
    }

    /**
     * Set by init; every reporting step dereferences it with !!, so a crash handled before init
     * throws here.
     */
    private var mContext: Context? = null

    // 用来存放错误信息
    private val mDeviceCrashInfo = StringBuffer()

    // 系统默认的UncaughtException处理类
    private var mDefaultHandler: UncaughtExceptionHandler? = null

    // 程序是否处理错误标志
    private var isDealError = false

    fun init(ctx: Context) {
        // Resetting the flag lets a handler that is set up again produce one more report.
        isDealError = false
        mContext = ctx
        // Saved before replacing it so that crashes can still be passed on to the earlier handler.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * Uncaught异常时出发该函数.
     */
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        handleException(ex)
        if (mDefaultHandler != null) {
            mDefaultHandler?.uncaughtException(thread, ex)
        } else {
            // 杀掉程序
            Process.killProcess(Process.myPid())
            System.exit(0)
        }
    }

    /**
     * 处理异常
     *
     * @param ex 错误信息
     * @return Boolean 标识是否处理该错误
     */
    private fun handleException(ex: Throwable?): Boolean {
        // Once a report has been handled, later crashes skip collection and file writing until
        // init runs again.
        if (ex == null || isDealError) {
            return true
        }

        showErrorInfomation()

        // 收集设备参数信息
        collectCrashDeviceInfo(ex)

        // 保存错误报告文件
        saveCrashInfoToFile()

        // 发送错误报告到服务器
        sendCrashReportsToServer()

        isDealError = true

        return true
    }

    // 显示错误信息
    private fun showErrorInfomation() {
        object : Thread() {
            override fun run() {
                try {
                    // This new thread has no Looper yet, so one is prepared and run here for the
                    // Toast to be shown.
                    Looper.prepare()
                    Toast.makeText(mContext, "很抱歉，程序发生了一个致命的错误,即将关闭。", Toast.LENGTH_LONG).show()

                    Looper.loop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    /**
     * 在程序启动时候，可以调用该函数来发送以前没有发送的报告
     */
    fun sendPreviousReportsToServer() {
        sendCrashReportsToServer()
    }

    /**
     * 把错误报告发送给服务器,包含新产生的和以前遗留的错误
     */
    private fun sendCrashReportsToServer() {
        val crFiles = getCrashReportFiles(mContext!!)

        if (crFiles != null && crFiles.isNotEmpty()) {
            // A TreeSet sorts names as strings and drops duplicates: crash-1000.cr comes before
            // crash-2000.cr, but crash-999.cr comes after crash-1000.cr.
            val sortedFiles = TreeSet<String>()
            sortedFiles.addAll(crFiles.toList())

            for (fileName in sortedFiles) {
                val cr = File(mContext!!.filesDir, fileName)

                postReport(cr)
            }
        }
    }

    /**
     * 获取错误报告文件名
     */
    private fun getCrashReportFiles(ctx: Context): Array<String> {
        val filesDir = ctx.filesDir
        // Only names ending in .cr count as reports.
        return filesDir.list { dir, name -> name.endsWith(CRASH_REPORTER_EXTENSION) }
    }

    private fun postReport(cr: File) {
    }

    /**
     * 保存错误信息到文件中
     *
     * @return 返回文件名称, 便于将文件传送到服务器
     */
    private fun saveCrashInfoToFile(): String? {
        try {
            val timestamp = System.currentTimeMillis()
            // For a timestamp of 123456 this gives crash-123456.cr.
            val fileName = "crash-$timestamp$CRASH_REPORTER_EXTENSION"
            val fos: FileOutputStream = mContext!!.openFileOutput(fileName,
                    Context.MODE_PRIVATE)
            // use closes the stream even when the write throws.
            fos.use {
                fos.write(mDeviceCrashInfo.toString().toByteArray())
                fos.flush()
            }

            // The buffer is emptied only after a successful write; if writing fails, the next
            // collection appends to the leftover text.
            mDeviceCrashInfo.delete(0, mDeviceCrashInfo.length)
            return fileName
        } catch (e: Exception) {
            Log.e(TAG, "an error occured while writing report file...", e)
        }

        return null
    }

    /**
     * 收集程序崩溃的设备信息, uncaughtException时触发
     */
    fun collectCrashDeviceInfo(ex: Throwable) {

        try {
            val pm = mContext!!.packageManager
            val pi = pm.getPackageInfo(mContext!!.packageName, PackageManager.GET_ACTIVITIES)

            // If no package info comes back, the version and device lines are skipped, but the
            // stack trace is still added.
            if (pi != null) {
                // A missing version name is written as "not set".
                val versionName = if (pi.versionName == null) "not set" else pi.versionName
                // Version code
                val versionCode = pi.versionCode

                // Each entry is written as a Key:value line, so the report can be read line by
                // line.
                mDeviceCrashInfo.append(VERSION_NAME + ":" + versionName)
                mDeviceCrashInfo.append("\n")
                mDeviceCrashInfo.append(VERSION_CODE + ":" + versionCode)
                mDeviceCrashInfo.append("\n")
                mDeviceCrashInfo.append("TIME" + ":" + DateFormatUtil.toTimeFormat(Date()))
                mDeviceCrashInfo.append("\n")

                mDeviceCrashInfo.append("Build:" + Build.BOARD)
                mDeviceCrashInfo.append("\n")

                mDeviceCrashInfo.append("SDK:" + Build.VERSION.SDK_INT)
                mDeviceCrashInfo.append("\n")

            }

            val result: Writer = StringWriter()
            val printWriter = PrintWriter(result)
            ex.printStackTrace(printWriter)

            // Walks the chain of causes one level at a time until it reaches null.
            var cause: Throwable? = ex.cause
            while (cause != null) {
                cause.printStackTrace(printWriter)
                cause = cause.cause
            }

            val stacktrace = result.toString()

            printWriter.close()

            // The stack trace goes last, after a StackTrace: prefix.
            mDeviceCrashInfo.append("$STACK_TRACE:$stacktrace")
        } catch (e: Exception) {
            // Errors are logged and swallowed, so the buffer may hold only part of the report.
            Log.e(TAG, "Error while collect package info", e)
        }

    }

}
