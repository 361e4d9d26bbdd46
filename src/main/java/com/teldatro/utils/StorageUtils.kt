package com.teldatro.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Files and folders of the app's storage.
 */
object StorageUtils {

    /**
     * Creates the folder and its parents when missing.
     */
    @JvmStatic
    fun makeDirs(path: String): Boolean {
        val dir = File(path)
        return dir.isDirectory || dir.mkdirs()
    }

    /**
     * Creates the file (and its folder) when missing and returns it.
     */
    @JvmStatic
    fun createNewFile(path: String): File {
        val file = File(path)
        try {
            file.parentFile?.mkdirs()
            if (!file.exists()) {
                file.createNewFile()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * A file name from the current time, e.g. "20240102_030405_678.png".
     */
    @JvmStatic
    fun createFileName(extension: String): String {
        return SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(Date()) + "." + extension
    }

    /**
     * Writes the bitmap to path, as PNG when the path ends in .png, else as JPEG of that quality.
     */
    @JvmStatic
    @JvmOverloads
    @Throws(IOException::class)
    fun saveBitmap(path: String, bitmap: Bitmap?, quality: Int = 100) {
        if (bitmap == null) return
        val file = createNewFile(path)
        val format = if (path.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        FileOutputStream(file).use { out ->
            bitmap.compress(format, quality, out)
            out.flush()
        }
    }

    /**
     * Saves the bitmap as fileName in dir and tells the media scanner, so it shows in the gallery.
     */
    @JvmStatic
    fun saveBitmap(context: Context, fileName: String, dir: String, bitmap: Bitmap): File? {
        return try {
            makeDirs(dir)
            val file = File(dir, fileName)
            saveBitmap(file.absolutePath, bitmap)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Bytes of the file, or of everything under the folder.
     */
    @JvmStatic
    fun getDirSize(file: File): Long {
        if (!file.exists()) return 0L
        if (file.isFile) return file.length()
        return file.listFiles()?.sumOf { getDirSize(it) } ?: 0L
    }

    /**
     * Deletes everything inside the folder except the entries named in keep; the folder stays.
     */
    @JvmStatic
    @JvmOverloads
    fun clearFolder(path: String, keep: List<String> = emptyList()) {
        File(path).listFiles()?.forEach { child ->
            if (child.name !in keep) {
                child.deleteRecursively()
            }
        }
    }

    /**
     * The file's text (UTF-8), or null when it cannot be read.
     */
    @JvmStatic
    fun getString(file: File): String? {
        return try {
            file.readText()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
