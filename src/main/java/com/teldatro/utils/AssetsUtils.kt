/*
 * Reads a text asset into a String, decoded as UTF-8. loadText opens the asset and hands the
 * stream to convertStreamToString, which copies it in 2048-char chunks into a StringWriter. An
 * IOException is printed and makes loadText return null.
 */
package com.teldatro.utils

import android.content.Context

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter

object AssetsUtils {
    private const val ENCODING = "utf-8"

    /**
     * 载入文本文件。
     */
    @JvmStatic
    fun loadText(context: Context, assetFielPath: String?): String? {
        try {
            val res = context.resources
            // A null path throws NullPointerException here, which the IOException catch does not
            // handle.
            val `is` = res.assets.open(assetFielPath!!)
            return convertStreamToString(`is`)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }

    @Throws(IOException::class)
    private fun convertStreamToString(`is`: InputStream?): String {
        val writer = StringWriter()
        val buffer = CharArray(1024 * 2)
        var `in`: Reader? = null
        try {
            `in` = BufferedReader(InputStreamReader(`is`, ENCODING))

            var n: Int
            while (`in`.read(buffer).also { n = it } != -1)
                writer.write(buffer, 0, n)
        } finally {
            // Closed in finally, so the stream is closed even when reading fails.
            `is`!!.close()
        }

        return writer.toString()
    }


}
