/*
 * Writes a bitmap to storage and returns a Uri for it. saveImageToAlbumFolder inserts a MediaStore
 * image row, then streams JPEG bytes into that row, and returns null if any step throws.
 * saveToAppStorage writes a file under the app's external Pictures folder and returns a file Uri.
 */
package com.teldatro.lib_robot.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import java.io.File
import java.io.FileOutputStream

object BitmapToUri {

    fun saveImageToAlbumFolder(
        context: Context,
        bitmap: Bitmap,
        fileName: String,
        folderName: String
    ): Uri? {
        return try {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                // RELATIVE_PATH is only set on Android 10 and later, so no folder is requested on
                // older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (folderName.isEmpty()) {
                        // An empty folder name puts the image straight into DCIM rather than under
                        // Pictures.
                        put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                    } else {
                        // Otherwise the path becomes Pictures/<folderName>/, so folder "Robot"
                        // gives "Pictures/Robot/".
                        put(
                            MediaStore.Images.Media.RELATIVE_PATH,
                            String.format("%s/" + folderName + "/", Environment.DIRECTORY_PICTURES)
                        ) // 生成目录
                    }
                }
                put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG")
            }
            val uri = context.contentResolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // If insert returned null, the !! throws here and the catch turns that into a null
            // result.
            val outputStream = context.contentResolver.openOutputStream(uri!!)
            if (outputStream != null) {
                // JPEG at quality 90 out of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                outputStream.flush()
                outputStream.close()
            }
            uri
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 存储到应用目录下
     */
    fun saveToAppStorage(context: Context,
                         bitmap: Bitmap,
                         imgType: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG) : Uri {
        val outDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val fileName =  outDir?.canonicalPath+"/".replace(":","_").replace(" ","")+".png"
        val outFile = File(fileName)
        val out = FileOutputStream(outFile)
        // Quality 50 applies only to lossy formats, because Bitmap.compress ignores quality for
        // PNG.
        bitmap.compress(imgType, 50, out)
        out.close()
        return Uri.fromFile(outFile)
    }
}
