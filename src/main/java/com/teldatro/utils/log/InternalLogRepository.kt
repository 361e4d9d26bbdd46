/*
 * Stores log records in one subfolder per type under filesDir/Log, with one append-only text file
 * per day, and can zip all of it or delete it. Every write, zip and cleanup call is queued on one
 * single-thread executor, so these run in submission order and never overlap, and their callbacks
 * run on that background thread. Construction creates the folders and queues a purge of files
 * older than 15 days ahead of any later work. Write failures reach only the optional onFailure
 * callback, while zip failures reach the notifier, onError and the returned Future.
 */
package com.teldatro.utils.log

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * 内部存储日志仓库实现
 * - 目录结构：filesDir/Log/{General|Crash|Flutter|Sign}/yyyyMMdd.txt
 * - 所有写入均切换到后台线程执行，避免阻塞调用线程
 */
class InternalLogRepository(private val context: Context) : LogRepository {

    /**
     * Every size query, zip, purge and cleanup walks this root, including any zip archives stored
     * inside it.
     */
    private val rootDir: File = File(context.filesDir, "Log")

    // 单线程执行器，保证日志操作按顺序执行
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    init {
        // 确保目录结构存在
        LogType.entries.forEach { ensureDir(it) }
        // 首次初始化后做一次静默清理（超过15天）
        executor.execute { runCatching { deleteOldFiles(15) } }
    }

    override fun write(level: LogLevel, message: String, type: LogType, onFailure: ((Throwable) -> Unit)?) {
        executor.execute {
            // An exception is passed to onFailure instead of escaping the task; when onFailure is
            // null it is dropped silently.
            runCatching { writeBlocking(level, message, type) }
                .onFailure { onFailure?.invoke(it) }
        }
    }

    override fun writeCrash(throwable: Throwable, onFailure: ((Throwable) -> Unit)?) {
        executor.execute {
            runCatching {
                // The stack trace is printed into a string, and the flush makes sure all printed
                // text reaches the StringWriter before toString reads it.
                val stackTrace = StringWriter().also { writer ->
                    val pw = PrintWriter(writer)
                    throwable.printStackTrace(pw)
                    pw.flush()
                }.toString()
                writeBlocking(LogLevel.ERROR, stackTrace, LogType.CRASH)
            }.onFailure { onFailure?.invoke(it) }
        }
    }

    /**
     * Sums byte lengths of every regular file under the root, archives included, and returns 0
     * when the root is missing; this runs on the caller's thread, not the executor.
     */
    fun getLogDirSize(): Long {
        if (!rootDir.exists()) return 0
        var size = 0L
        rootDir.walkTopDown().filter { it.isFile }.forEach { size += it.length() }
        return size
    }

    override fun compressAllAsync(notifier: ProgressNotifier?, onComplete: (File) -> Unit, onError: (Throwable) -> Unit): Future<File> {
        // onComplete runs before the Future completes; on failure the notifier's onError, then
        // onError, run, and the rethrow makes Future.get throw.
        return executor.submit(
            Callable {
                try {
                    val zip = compressAllBlocking(notifier)
                    onComplete(zip)
                    zip
                } catch (t: Throwable) {
                    notifier?.onError(t)
                    onError(t)
                    throw t
                }
            }
        )
    }

    override fun cleanupIfUploaded(uploaded: Boolean, onComplete: (Boolean) -> Unit) {
        // 在后台线程执行删除并回调
        executor.execute {
            // When uploaded is false nothing is deleted and false is reported.
            val ok = if (uploaded) safeDelete(rootDir) else false
            onComplete(ok)
        }
    }

    private fun ensureDir(type: LogType) {
        val dir = resolveDir(type)
        if (!dir.exists()) dir.mkdirs()
    }

    /**
     * Each type maps to rootDir/subDir, for example CRASH to filesDir/Log/Crash.
     */
    private fun resolveDir(type: LogType): File = if (type.subDir == null) rootDir else File(rootDir, type.subDir)

    private fun nowFileName(): String =
        SimpleDateFormat("yyyyMMdd", Locale.SIMPLIFIED_CHINESE).format(Date()) + ".txt"

    private fun nowRecordTime(): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.SIMPLIFIED_CHINESE).format(Date())

    private fun writeBlocking(level: LogLevel, message: String, type: LogType) {
        Log.e("LogRepository", "writeBlocking start")
        // The folder is recreated here because cleanup can delete the whole root after
        // construction.
        ensureDir(type)
        val dir = resolveDir(type)
        val file = File(dir, nowFileName())
        // Append mode adds one "time [label] message" line per call to the current day's file;
        // closing the writer also closes the stream.
        FileOutputStream(file, /* append = */ true).use { fos ->
            OutputStreamWriter(fos, StandardCharsets.UTF_8).use { writer ->
                writer.write("${nowRecordTime()} [${level.label}] ${message}")
                writer.write("\n")
                writer.flush()
            }
        }
    }

    private fun allFilesToZip(): List<File> {
        return if (!rootDir.exists()) emptyList() else rootDir.walkTopDown().filter { it.isFile }.toList()
    }

    private fun compressAllBlocking(progressNotifier: ProgressNotifier?): File {
        // The file list is taken before the archive exists, so the new zip never contains itself.
        val files = allFilesToZip()
        val outFileName = "logs_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.SIMPLIFIED_CHINESE).format(Date()) + ".zip"
        val outFile = File(rootDir, outFileName)

        progressNotifier?.onStart(files.size)
        ZipOutputStream(FileOutputStream(outFile)).use { zos ->
            var processed = 0
            files.forEach { file ->
                val entryName = file.relativeTo(rootDir).path.replace('\\', '/')
                zos.putNextEntry(ZipEntry(entryName))
                FileInputStream(file).use { fis ->
                    val buffer = ByteArray(8 * 1024)
                    // Copies in 8 KiB chunks until read returns -1.
                    var len = fis.read(buffer)
                    while (len >= 0) {
                        zos.write(buffer, 0, len)
                        len = fis.read(buffer)
                    }
                }
                zos.closeEntry()
                processed += 1
                // processed goes from 1 up to files.size, once per file.
                progressNotifier?.onProgress(processed, files.size)
            }
            // finish writes the zip central directory; use then closes the stream before
            // onComplete is called.
            zos.finish()
        }
        progressNotifier?.onComplete(outFile)
        return outFile
    }

    private fun deleteOldFiles(days: Int) {
        if (!rootDir.exists()) return
        // The 24L makes the product Long so it cannot overflow Int; 15 days gives 15 × 86,400,000
        // = 1,296,000,000 ms before now.
        val threshold = System.currentTimeMillis() - days * 24L * 60L * 60L * 1000L
        rootDir.walkTopDown().filter { it.isFile }.forEach { file ->
            try {
                // Only files are removed, folders stay, and an error on one file does not stop the
                // rest.
                if (file.lastModified() < threshold) {
                    file.delete()
                }
            } catch (_: Throwable) {
            }
        }
    }

    fun safeDelete(target: File): Boolean {
        return try {
            // A missing target gives true; otherwise the result is that of deleting the root
            // recursively, and any exception gives false.
            if (!target.exists()) return true
            target.deleteRecursively()
            // 同时删除日志根目录
            rootDir.deleteRecursively()
        } catch (_: Throwable) {
            false
        }
    }
}
