package com.teldatro.utils

import com.socks.library.KLog
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.RandomAccessFile

class FileCutUtil {

    /**
     * Collects part files across every splitFile call on this instance; nothing here clears it.
     */
    val littleFileList = mutableListOf<File>()

    private var fileCachePath = getAppPicturePath()

    /**
     * Splits a file into multiple parts of the specified size.
     * 切割文件
     * @param targetFile Target file.
     * @param size Optional file size, used when the actual size can't be read. Default is 0.
     * @param cutSize Size of each part.
     * @return The total count of parts the file was split into.
     */
    @Throws(IOException::class)
    fun splitFile(targetFile: File, size: Long = 0, cutSize: Long): Int {
        // A size of zero or one that cannot be read falls back to the size the caller passed.
        val actualFileSize = getFileSize(targetFile.path).takeIf { it > 0 } ?: size
        // Ceiling division: 2500 bytes with cutSize 1000 gives 3 parts. cutSize must be above
        // zero, and a size of 0 writes no parts.
        val partsCount = ((actualFileSize + cutSize - 1) / cutSize).toInt()

        var start = 0L
        RandomAccessFile(targetFile, "r").use { raf ->
            val end = raf.length()
            for (index in 0 until partsCount) {
                // The last part ends at the real file length, so it takes any remainder.
                val partEnd = if (index == partsCount - 1) end else cutSize * (index + 1)
                // Each part begins where the previous one ended.
                start = writeFile(targetFile.path, index, start, partEnd)
            }
        }
        return partsCount
    }

    /**
     * Writes a portion of the file to a new file with an indexed name.
     *
     * @param filePath The path of the file to write.
     * @param index The index of the file part.
     * @param begin Start position within the source file.
     * @param end End position within the source file.
     * @return The position the next part starts from.
     */
    @Throws(IOException::class)
    private fun writeFile(
        filePath: String,
        index: Int,
        begin: Long,
        end: Long
    ): Long {
        val sourceFile = File(filePath)
        // Parts are written beside the source, so part 2 of /a/v.mp4 becomes /a/v_2.mp4.
        val outputFileName = "${noExtension(sourceFile)}_$index${extensionWithDot(sourceFile)}"
        val outputFile = File(outputFileName)

        // An existing part file is reused without checking its contents.
        if (outputFile.exists()) {
            littleFileList.add(outputFile)
            return end
        }

        createFolderIfNeeded(fileCachePath)

        RandomAccessFile(sourceFile, "r").use { sourceRaf ->
            RandomAccessFile(outputFile, "rw").use { outputRaf ->
                val buffer = ByteArray(8192)
                sourceRaf.seek(begin)

                // Copies in 8192-byte chunks capped at the bytes left, and stops early at end of
                // file.
                while (sourceRaf.filePointer < end) {
                    val bytesRead = sourceRaf.read(buffer, 0, minOf(8192, (end - sourceRaf.filePointer).toInt()))
                    if (bytesRead == -1) break
                    outputRaf.write(buffer, 0, bytesRead)
                }
            }
        }

        littleFileList.add(outputFile)
        return end
    }

    /**
     * Retrieves the file extension with the dot.
     * @param sFile The file.
     * @return The extension with the dot.
     */
    private fun extensionWithDot(sFile: File): String {
        return if (sFile.name.contains(".")) sFile.name.substring(sFile.name.lastIndexOf(".")) else ""
    }

    /**
     * Retrieves the file path without the extension.
     * @param sFile The file.
     * @return The path without the extension.
     */
    private fun noExtension(sFile: File): String {
        return if (sFile.name.contains(".")) sFile.path.substring(0, sFile.path.lastIndexOf(".")) else sFile.path
    }

    /**
     * Creates a folder if it does not exist.
     * @param folderPath The path of the folder.
     */
    private fun createFolderIfNeeded(folderPath: String) {
        val folder = File(folderPath)
        if (!folder.exists()) {
            folder.mkdirs()
        }
    }

    /**
     * Gets the size of a file, in bytes.
     * @param filePath The path of the file.
     * @return The size of the file, in bytes.
     */
    private fun getFileSize(filePath: String): Long {
        return try {
            FileInputStream(File(filePath)).channel.use { channel ->
                channel.size()
            }
        } catch (e: IOException) {
            KLog.e("FileCutUtils", "Error getting file size: ${e.message}")
            // Returning 0 makes splitFile use the size the caller passed.
            0
        }
    }

}
