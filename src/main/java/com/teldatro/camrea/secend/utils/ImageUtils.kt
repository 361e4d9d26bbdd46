/*
 * Saves bitmaps, streams and videos either into the shared media collection through
 * ContentResolver and MediaStore or into the app's external Pictures directory, and also rotates
 * bitmaps and shrinks JPEG files. The two saveToAlbum extensions follow one sequence.
 * insertMediaImage reserves a row: pending on Q and later, or bound to a unique file path before
 * Q, which it records in an OutputFileTaker. outputStream then opens that row, the caller writes
 * the bytes, and finishPending must run last so the entry is published or scanned.
 * saveImageToAlbumFolder and saveVideoToAlbumFolder instead insert and write in one step without a
 * pending flag, and several savers log failures and report them as a null Uri rather than
 * throwing.
 */
package com.teldatro.camrea.secend.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import com.teldatro.utils.LoginUtils
import com.socks.library.KLog

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

object ImageUtils {

    private const val TAG = "ImageUtils"
    /**
     * Base folder for insertMediaImage: it is the RELATIVE_PATH prefix on Q and later, and the
     * public external directory before Q.
     */
    private val ALBUM_DIR = Environment.DIRECTORY_PICTURES

    fun downloadImg(activity: Activity, bitmap: Bitmap): String {
        // Every dash, space and colon in the TimeUtil.getYMDHMS() text becomes an underscore, so a
        // value shaped like Y-M-D h:m:s gives share_Y_M_D_h_m_s. The empty folder argument sends
        // the image to DCIM on Q and later.
        val currentName = "share_${TimeUtil.getYMDHMS().replace("-", "_").replace(" ", "_").replace(":", "_")}"
        val uri = saveImageToAlbumFolder(activity, bitmap, currentName, "")
        // The non-null assertion throws NullPointerException when saveImageToAlbumFolder caught an
        // error and returned null.
        val path = FilePathUtils.getFilePathByUri(activity, uri!!)
        KLog.d("DownloadImage", "GET SHARE FILE PATH===$path")
        // The result is never null here: a null path comes back as the text "null".
        return path.toString()
    }

    fun downloadWaterImg(activity: Activity, bitmap: Bitmap): String? {
        // Same flow as downloadImg with a temp_ prefix, but the path is returned as it is and may
        // be null.
        val currentName = "temp_${TimeUtil.getYMDHMS().replace("-", "_").replace(" ", "_").replace(":", "_")}"
        val uri = saveImageToAlbumFolder(activity, bitmap, currentName, "")
        val path = FilePathUtils.getFilePathByUri(activity, uri!!)
        KLog.d(TAG, "downloadWaterImg===${path}")
        return path
    }

    /**
     * 存储临时图片
     */
    fun saveTempImage(activity: Activity, bitmap: Bitmap, tempFolder: String): Uri? {
        // The name is the cached user id, then _temp_, then the underscored timestamp; tempFolder
        // picks the subfolder on Q and later.
        val currentName = LoginUtils.getCachedUserId() + "_temp_${TimeUtil.getYMDHMS().replace("-", "_").replace(" ", "_").replace(":", "_")}"
        return saveImageToAlbumFolder(activity, bitmap, currentName, tempFolder)
    }

    /**
     * 将图片保存到文件夹
     * @param context Context
     * @param bitmap Bitmap
     * @param currentName String
     * @param tempFolderName String
     * @return Uri?
     */
    private fun saveImageToAlbumFolder(context: Context, bitmap: Bitmap, currentName: String, tempFolderName: String): Uri? {
        // Any exception while inserting, opening or compressing is logged and turned into null,
        // and a null insert also yields null, so callers cannot tell the two cases apart.
        return try {
            val resolver: ContentResolver = context.contentResolver
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, currentName)
                // RELATIVE_PATH exists only from Q, so on older releases no folder column is set
                // and tempFolderName has no effect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (tempFolderName.isEmpty()) {
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                    } else {
                        // The folder name is tempFolderName joined directly to the cached user id,
                        // so "temp" with id 42 gives Pictures/temp42/.
                        val folderName = tempFolderName + LoginUtils.getCachedUserId() //文件夹名
                        put(MediaStore.MediaColumns.RELATIVE_PATH, String.format("%s/$folderName/", Environment.DIRECTORY_PICTURES))
                    }
                }
                put(MediaStore.MediaColumns.MIME_TYPE, "image/JPEG")
            }
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            uri?.let {
                val outputStream = resolver.openOutputStream(it)
                // use closes the stream even if compress throws; the JPEG is written at quality 90
                // out of 100.
                outputStream?.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                    outputStream.flush()
                    outputStream.close()
                }
            }
            // Returns the inserted row even if openOutputStream gave null and nothing was written.
            uri
        } catch (e: Exception) {
            Log.e(TAG, "saveImageToAlbumFolder: $e")
            null
        }
    }

    /**
     * 存储视频
     */
    fun saveVideoToAlbumFolder(context: Context, uri: Uri): Uri? {
        try {
            val values = ContentValues().also { newFile ->
                newFile.put(MediaStore.Video.Media.DISPLAY_NAME, "video_${TimeUtil.getYMDHMS().replace("-", "_").replace(" ", "_").replace(":", "_")}")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    newFile.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
                }
                newFile.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            }
            // The source path comes from Utils.getPath on Q and later and from
            // FilePathUtils.getFilePathByUri before that; a null path skips the copy, and the
            // method returns null.
            val filePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Utils.getPath(context, uri).path
            } else {
                FilePathUtils.getFilePathByUri(context, uri)
            }
            filePath?.let {
                val file = File(filePath)
                val saveUri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                saveUri?.let {
                    try {
                        val stream = context.contentResolver.openOutputStream(it)
                        // readBytes loads the whole source video into memory before writing, so
                        // memory use grows with the file size.
                        stream?.use { s -> s.write(file.readBytes()) }
                    } catch (e: Exception) {
                        // A failed write deletes the newly inserted row so no empty entry stays
                        // behind, then rethrows to the outer catch, which logs the error and
                        // returns null.
                        context.contentResolver.delete(it, null, null)
                        throw e
                    }
                }
                return saveUri
            }
        } catch (e: Exception) {
            Log.e(TAG, "saveVideoToAlbumFolder: $e")
        }
        return null
    }

    /**
     * 获取App存储数据
     */
    fun getAppStorage(context: Context): Array<File> {
        // Lists the app's private Pictures directory; if listFiles returns null, the result is an
        // empty array.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path
        val fileDir = File(dir.toString())
        val files = fileDir.listFiles()
        val returnFiles = mutableListOf<File>()
        files?.forEachIndexed { index, file ->
            if (file.path.contains(LoginUtils.getCachedUserId())) {
                returnFiles.add(file)
            }
            KLog.d("$index" + "AppStorage=====", file.path)
        }
        return returnFiles.toTypedArray()
    }

    /**
     * 保存图片到App存储
     * @param context Context
     * @param bitmap Bitmap 图片
     * @param imgType Bitmap.CompressFormat jpeg还是png
     * @return Uri
     */
    @Throws(IOException::class)
    fun saveToAppStorage(context: Context, bitmap: Bitmap, imgType: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG): Uri {
        val currentDirPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.canonicalPath
        // The name is userId_timestamp with colons turned into underscores and spaces removed,
        // plus an extension from imgType: JPEG gives .jpg, PNG gives .png, and any other format
        // gives .webp.
        val newFilePath = currentDirPath + "/" +
                LoginUtils.getCachedUserId() + "_" +
                TimeUtil.getYMDHMS().replace(":", "_").replace(" ", "") +
                when (imgType) {
                    Bitmap.CompressFormat.JPEG -> ".jpg"
                    Bitmap.CompressFormat.PNG -> ".png"
                    else -> ".webp"
                }
        val compressedImageFile = File(newFilePath).also { newFile ->
            KLog.d(TAG, newFile.path)
            // The bitmap is written at quality 50; an IOException from opening the file passes to
            // the caller as declared.
            FileOutputStream(newFile).let { file ->
                bitmap.compress(imgType, 50, file)
                file.close()
            }
        }
        return Uri.fromFile(compressedImageFile)
    }

    fun saveVideoToAppStorage(context: Context, uri: Uri): Uri {
        val currentDirPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.canonicalPath
        // Uses the same naming as saveToAppStorage with a fixed .mp4 extension, and copies the
        // content at uri byte for byte.
        val newFilePath = currentDirPath + "/" +
                LoginUtils.getCachedUserId() + "_" +
                TimeUtil.getYMDHMS().replace(":", "_").replace(" ", "") + ".mp4"
        val compressedImageFile = File(newFilePath).also { newFile ->
            KLog.d(TAG, newFile.path)
            FileOutputStream(newFile).use { file ->
                val inputStream = context.contentResolver.openInputStream(uri)
                // If openInputStream returns null, an empty file is still created and its file Uri
                // returned.
                inputStream?.use { it.copyTo(file) }
                file.close()
                inputStream?.close()
            }
        }
        return Uri.fromFile(compressedImageFile)
    }

    @Throws(IOException::class)
    fun File.copyToAlbum(
            context: Context,
            fileName: String,
            relativePath: String?
    ): Uri? {
        // An unreadable or absent file gives null with a warning; otherwise the opened stream is
        // handed to InputStream.saveToAlbum.
        return if (canRead() && exists()) {
            inputStream().use {
                it.saveToAlbum(context, fileName, relativePath)
            }
        } else {
            KLog.w(TAG, "check: read file error: $this")
            null
        }
    }

    /**
     * save the stream as an image.
     * @param context The context for operating MediaStore.
     * @param fileName display name
     * @param relativePath The relative path
     *
     * @return the bitmap uri, or null if save failed.
     */
    @Throws(IOException::class)
    fun InputStream.saveToAlbum(
            context: Context,
            fileName: String,
            relativePath: String?,
    ): Uri? {
        val resolver = context.contentResolver
        val outputFileTaker = OutputFileTaker()
        // insertMediaImage reserves the row; if the insert fails, nothing is written and null is
        // returned.
        val uri = insertMediaImage(resolver, fileName, relativePath, outputFileTaker) ?: run {
            Log.w(TAG, "insert: error: uri == null")
            return null
        }
        val outputStream = outputStream(uri, resolver) ?: return null
        // finishPending runs inside both use blocks after copyTo, so the row is published only
        // once every byte is written; if copyTo throws, it never runs and the IOException
        // propagates.
        outputStream.use { o ->
            this.use { i ->
                i.copyTo(o)
                finishPending(uri, context, resolver, outputFileTaker.file)
            }
        }
        return uri
    }

    /**
     * save the bitmap as an image.
     * @param context The context for operating MediaStore.
     * @param fileName The file name with extension, used to get the compress format.
     * @param relativePath The relative path
     * @param quality The quality for image output stream.
     *
     * @return the bitmap uri, or null if save failed.
     */
    fun Bitmap.saveToAlbum(
            context: Context,
            fileName: String,
            relativePath: String? = null,
            quality: Int = 75,
    ): Uri? {
        val resolver = context.contentResolver
        val outputFileTaker = OutputFileTaker()
        val uri = insertMediaImage(
                resolver,
                fileName,
                relativePath,
                outputFileTaker
        ) ?: run {
            Log.w(TAG, "insert: error: uri == null")
            return null
        }
        // The format comes from the fileName extension, so photo.jpg is written as JPEG at quality
        // 75. The elvis returns null only when no stream opened, because use otherwise yields the
        // Unit from finishPending.
        outputStream(uri, resolver)?.use { o ->
            this.compress(getBitmapFormat(fileName), quality, o)
            finishPending(uri, context, resolver, outputFileTaker.file)
        } ?: return null
        return uri
    }

    /**
     * Get the raw output stream from the ContentResolver, or null if the raw output stream
     * cannot be retrieved.
     */
    private fun outputStream(
            uri: Uri,
            resolver: ContentResolver
    ): OutputStream? {
        // Only FileNotFoundException is caught; any other exception from openOutputStream reaches
        // the caller.
        return try {
            resolver.openOutputStream(uri)
        } catch (e: FileNotFoundException) {
            Log.e(TAG, "save: open stream error: $e")
            null
        }
    }

    /**
     * notify album scan file
     */
    private fun finishPending(
            uri: Uri,
            context: Context,
            resolver: ContentResolver,
            outputFile: File?
    ) {
        // Before Q, the file size is stored when insertMediaImage recorded a file, and a
        // media-scanner broadcast is sent for the uri. From Q, IS_PENDING is set back to 0, which
        // publishes the row that insertMediaImage created as pending.
        val imageValues = ContentValues()
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (outputFile != null) {
                imageValues.put(MediaStore.Images.Media.SIZE, outputFile.length())
            }
            resolver.update(uri, imageValues, null, null)
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
        } else {
            imageValues.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, imageValues, null, null)
        }
    }

    /**
     * Get the bitmap format [Bitmap.CompressFormat] by name.
     */
    private fun getBitmapFormat(name: String): Bitmap.CompressFormat {
        // Matching ignores case, so PHOTO.JPEG gives JPEG. WebP is lossless from R, and an unknown
        // or missing extension falls back to PNG.
        val fileName = name.lowercase(Locale.ROOT)
        return when {
            fileName.endsWith(".png") -> Bitmap.CompressFormat.PNG
            fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") -> Bitmap.CompressFormat.JPEG
            fileName.endsWith(".webp") -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Bitmap.CompressFormat.WEBP_LOSSLESS
                } else {
                    @Suppress("DEPRECATION")
                    Bitmap.CompressFormat.WEBP
                }
            }
            else -> Bitmap.CompressFormat.PNG
        }
    }

    /**
     * Get the image type [MediaStore.Images.Media.MIME_TYPE] by name.
     */
    private fun getMimeType(name: String): String? {
        // Unknown extensions give null here, and insertMediaImage then leaves MIME_TYPE unset.
        val fileName = name.lowercase(Locale.ROOT)
        return when {
            fileName.endsWith(".png") -> "image/png"
            fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") -> "image/jpeg"
            fileName.endsWith(".webp") -> "image/webp"
            fileName.endsWith(".gif") -> "image/gif"
            else -> null
        }
    }

    /**
     * A mutable holder that insertMediaImage fills with the chosen file before Q, so finishPending
     * can read its length; on Q and later it stays null.
     */
    private class OutputFileTaker(var file: File? = null)

    /**
     * Insert an empty file and get the uri.
     *
     * After usage, you should use the
     * [finishPending] to let system scan this file.
     */
    private fun insertMediaImage(
            resolver: ContentResolver,
            targetName: String,
            relativePath: String?,
            outputFileTaker: OutputFileTaker? = null
    ): Uri? {
        val imageValues = ContentValues()
        getMimeType(targetName)?.let { type ->
            imageValues.put(MediaStore.Images.Media.MIME_TYPE, type)
        }
        /**
         * MediaStore date columns hold seconds, so the millisecond clock is divided by 1000.
         */
        val time = System.currentTimeMillis() / 1000
        imageValues.put(MediaStore.MediaColumns.DATE_ADDED, time)
        imageValues.put(MediaStore.MediaColumns.DATE_MODIFIED, time)
        val collection: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A relativePath of "Camera" gives Pictures/Camera, and null gives Pictures.
            val path = relativePath?.let { "$ALBUM_DIR/$it" } ?: ALBUM_DIR
            imageValues.put(MediaStore.MediaColumns.DISPLAY_NAME, targetName)
            imageValues.put(MediaStore.MediaColumns.RELATIVE_PATH, path)
            // A pending row stays hidden from other apps until finishPending clears the flag.
            imageValues.put(MediaStore.Images.Media.IS_PENDING, 1)
            collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            val pictures = Environment.getExternalStoragePublicDirectory(ALBUM_DIR)
            val parent = relativePath?.let { File(pictures, it) } ?: pictures
            // mkdirs is tried only when the folder is absent, and its failure aborts the save with
            // null.
            if (!parent.exists() && !parent.mkdirs()) {
                Log.e(TAG, "save: error: can't create Pictures directory")
                return null
            }
            var image = File(parent, targetName)
            run {
                val name = image.nameWithoutExtension
                val type = image.extension
                val path = image.absolutePath
                // queryMediaImage28 is non-null when the path exists on disk or in MediaStore. The
                // loop therefore appends a counter until a free name turns up: if a.jpg is taken
                // it tries a(1).jpg, then a(2).jpg, because cnt++ yields 1 first.
                var query = queryMediaImage28(resolver, path)
                var cnt = 1
                // if file exists, create a unique file.
                while (query != null) {
                    @Suppress("DEPRECATION")
                    image = File(parent, "$name(${cnt++}).$type")
                    query = queryMediaImage28(resolver, image.absolutePath)
                }
            }
            imageValues.put(MediaStore.MediaColumns.DISPLAY_NAME, image.name)
            @Suppress("DEPRECATION")
            val path = image.absolutePath
            Log.v(TAG, "save file: $path")
            @Suppress("DEPRECATION")
            imageValues.put(MediaStore.MediaColumns.DATA, path)
            // finishPending later reads this file's length for the SIZE column.
            outputFileTaker?.file = image
            collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        return resolver.insert(collection, imageValues)
    }

    /**
     * Query the uri with selected image path if exists.
     *
     * This method is only used before platform Q, and it always returns null on platform Q+.
     */
    private fun queryMediaImage28(resolver: ContentResolver, imagePath: String): Uri? {
        // A guard only: insertMediaImage calls this solely on releases before Q.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return null
        // A readable existing file is reported directly by its file uri.
        File(imagePath).also { f ->
            if (f.canRead() && f.exists()) {
                Log.v(TAG, "query: path: $imagePath exists")
                return Uri.fromFile(f)
            }
        }
        // This runs only when no readable file exists at the path. It matches MediaStore rows on
        // DATA and builds a content Uri from the first row's _ID; a miss or a null cursor gives
        // null.
        val selection = "${MediaStore.Images.ImageColumns.DATA} == ?"
        val args = arrayOf(imagePath)
        val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val query = resolver.query(
                contentUri,
                arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA),
                selection,
                args,
                null
        )
        return query.use { cursor ->
            if (cursor?.moveToNext() == true) {
                val mediaId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))
                ContentUris.withAppendedId(contentUri, mediaId).also {
                    Log.v(TAG, "query: path: $imagePath exists uri: $it")
                }
            } else {
                null
            }
        }
    }

    /**
     * 调整bitmap图片方向，宽不小于高时旋转90度
     */
    fun adjustBitmap(bitmap: Bitmap): Bitmap {
        // Width equal to height counts as landscape, so a 100x100 bitmap is still passed on with
        // 90.
        if (bitmap.width < bitmap.height) {
            return bitmap
        }

        return ImageWaterMarkUtil.adjustPhotoRotation(bitmap, 90)
    }

    /**
     * 压缩图片
     */
    fun compressImage(imageFile: File): File {
        // A file that cannot be decoded is returned unchanged.
        val bitmap = BitmapFactory.decodeFile(imageFile.path) ?: return imageFile
        val outputStream = ByteArrayOutputStream()
        var quality = 100
        // Compress the bitmap to obtain smaller image size
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)

        // Check if the image size is below the desired size
        while (outputStream.toByteArray().size / 1024 > 100 && quality > 0) {
            // Quality drops by 10 from 100 until the integer division yields at most 100 or
            // quality reaches 0; 103423 bytes stops the loop, while 103424 bytes gives 101 and
            // goes on.
            outputStream.reset()
            quality -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        }

        // Write the compressed data to the output file
        val compressedFile = File(imageFile.parent, "compressed_${imageFile.name}")
        // The result goes beside the source with a compressed_ prefix; a write failure deletes the
        // partial file and returns the original.
        try {
            val fos = FileOutputStream(compressedFile)
            fos.write(outputStream.toByteArray())
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
            compressedFile.delete()
            return imageFile
        }

        return compressedFile
    }

    fun rotateBitmapByDegree(mp: Bitmap, degree: Int): Bitmap {
        // 根据旋转角度，生成旋转矩阵
        val matrix = Matrix()
        // A positive degree turns the image clockwise on screen. createBitmap sizes the result to
        // the rotated bounds, so 90 on a 400x300 bitmap gives 300x400, and the true flag filters
        // the pixels.
        matrix.postRotate(degree.toFloat())
        // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
        val mBitmap = Bitmap.createBitmap(
            mp, 0, 0, mp.width,
            mp.height, matrix, true
        )
        return mBitmap
    }
}
