/*
 * Copies single files and whole directory trees with java.io streams, in chunks of BUFFER_SIZE
 * bytes. copyFolder walks the source tree recursively and passes each regular file to copyFile.
 * The path-based copy creates the target's parent directory and hands its opened streams to the
 * stream copy, which buffers and flushes but leaves closing to its caller. The path-based methods
 * print errors and return false; the stream copy throws IOException.
 */
package com.oblaria.cameraview.util

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

object FileUtils {

    const val BUFFER_SIZE = 1024

    /**
     * The target directory is created first so the files copied into it have a place to go.
     * listFiles returns null when the source is not a readable directory, and then nothing is
     * copied.
     */
    fun copyFolder(sourceDir: String?, targetDir: String) {
        (File(targetDir)).mkdirs() //如果文件夹不存在 则建立新文件夹
        val files = File(sourceDir).listFiles()
        if (files?.isNotEmpty() == true) {
            for (i: Int in files.indices) {
                if (files[i].isFile) {  //如果是文件
                    copyFile(files[i], File((File(targetDir)).absolutePath + File.separator + files[i].name))
                }
                if (files[i].isDirectory) {    //如果是文件夹
                    // Recurses with "/"-joined child paths, so nested folders mirror the source
                    // layout level by level.
                    copyFolder("$sourceDir/${files[i].name}", "$targetDir/${files[i].name}")  //完成文件夹的递归
                }
            }
        }
    }

    /**
     * Returns true only after the whole source has been written. An existing destination is
     * truncated and overwritten. Both streams are closed in finally, output first, and errors from
     * close are ignored.
     */
    fun copyFile(srcFile: File?, destFile: File?): Boolean {
        var input: FileInputStream? = null
        var output: FileOutputStream? = null
        try {
            // 新建文件输入流
            input = FileInputStream(srcFile)

            // 新建文件输出流
            output = FileOutputStream(destFile)
            val bytes = ByteArray(BUFFER_SIZE)
            var len = 0
            while ((input.read(bytes).also { len = it }) != -1) {
                output.write(bytes, 0, len)
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                output?.close()
            } catch (e3: IOException) {
            }
            try {
                input?.close()
            } catch (e3: IOException) {
            }
        }
        return false
    }

    fun copy(fromPath: String?, toPath: String?): Boolean {
        val from = File(fromPath)
        if (!from.exists()) return false
        val to = File(toPath)
        val parent = to.parentFile
        // Returns false when the destination's parent directory is missing and cannot be created.
        if (!parent.exists() && !parent.mkdirs()) return false
        var `in`: FileInputStream? = null
        var out: FileOutputStream? = null
        try {
            `in` = FileInputStream(from)
            out = FileOutputStream(to)
            copy(`in`, out)
        } catch (e: Throwable) {
            e.printStackTrace()
            return false
        } finally {
            if (out != null) {
                try {
                    out.close()
                } catch (e: IOException) {
                    //ignore
                }
            }
            if (`in` != null) {
                try {
                    `in`.close()
                } catch (e: IOException) {
                    //ignore
                }
            }
        }
        return true
    }

    /**
     * A stream is wrapped only if it is not already buffered. The flush pushes out the last
     * partial buffer. Neither stream is closed here.
     */
    @Throws(IOException::class)
    fun copy(`in`: InputStream, out: OutputStream) {
        val input =
            if (`in` is BufferedInputStream) `in` else BufferedInputStream(
                `in`
            )
        val output =
            if (out is BufferedOutputStream) out else BufferedOutputStream(
                out
            )
        var count = 0
        val b = ByteArray(BUFFER_SIZE)
        while (input.read(b).also { count = it } != -1) {
            output.write(b, 0, count)
        }
        output.flush()
    }
}
