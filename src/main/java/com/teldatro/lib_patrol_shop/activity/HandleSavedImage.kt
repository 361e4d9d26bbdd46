/*
 * Turns a freshly captured photo into the image shown in the shop-sign preview. The photo is
 * decoded from the Uri, rotated to match its EXIF orientation, and mirrored for the front camera.
 * If the company config enables a watermark, one is stamped on; then the image is saved. The
 * activity's localPath and hasPic are updated, and the resulting path goes to PreviewShowTask on
 * the main thread. Any throwable falls back to the original outPath and PhotoFallbackTask.
 */
package com.teldatro.lib_patrol_shop.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.text.TextUtils

import androidx.camera.core.CameraSelector

import com.teldatro.camrea.secend.utils.FilePathUtils
import com.teldatro.lib_utils.video.WaterMarkUtil
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.water.WaterConfigUtils
import com.socks.library.KLog

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CruiseShopSignActivity.handleSavedImage(outPath: File, uri: Uri?) {
    try {
        localPath = outPath.absolutePath
        var photoPath = outPath.absolutePath

        // --- 从 Uri 获取原始位图 ---
        val bitmap = BitmapFactory.decodeFile(FilePathUtils.getFilePathByUri(this, uri!!))
        // A second stream is opened for EXIF because decodeFile read the file by path; use closes
        // it after the tag is read.
        val inputStream = contentResolver.openInputStream(uri)!!
        val exif = inputStream.use { androidx.exifinterface.media.ExifInterface(it) }
        val orientation = exif.getAttributeInt(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION,
            androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL)

        val matrix = Matrix()
        // Any other orientation value, including flipped or undefined ones, leaves the matrix as
        // identity.
        when (orientation) {
            androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_90 -> {
                KLog.d(TAG, "ORIENTATION_ROTATE_90-》 postRotate(90f)")
                matrix.postRotate(90f)
            }
            androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_180 -> {
                KLog.d(TAG, "ORIENTATION_ROTATE_180-》 postRotate(180f)")
                matrix.postRotate(180f)
            }
            androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_270 -> {
                KLog.d(TAG, "ORIENTATION_ROTATE_270-》postRotate(270f) ")
                matrix.postRotate(270f)
            }
        }
        // The mirror is post-applied after any rotation, so a front-camera ROTATE_90 shot is
        // rotated first and then flipped horizontally.
        if (cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
            KLog.i(TAG, "前置摄像头，暂不旋转.matrix rotate left to right.")
            matrix.postScale(-1f, 1f)
        }

        // Falls back to decoding the Uri stream when the file-path decode returned null.
        val sourceBitmap = bitmap ?: contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }

        KLog.i(TAG, "address info:$address , 门店位置水印开关：${CompanyConfigUtils.getOpenPicMarkCurrentPosition(this@handleSavedImage)}")
        // For 90 or 270 degrees the output swaps dimensions: a 3000x4000 source becomes 4000x3000.
        val rotatedBitmap = sourceBitmap?.let {
            Bitmap.createBitmap(
                it, 0, 0, it.width, it.height, matrix, true
            )
        }

        // 配置了水印时，加水印后再保存
        if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false, this@handleSavedImage))) {
            val waterMarkUtil: WaterMarkUtil? = WaterConfigUtils.getConfigWaterMark(
                this@handleSavedImage,
                mShopListObj?.name,
                TimeUtil.getYMDWater(),
                address
            )
            val bitmap1 = rotatedBitmap?.let {
                waterMarkUtil?.createWatermarkNew(this@handleSavedImage, it)
            }
            val watermarkPath = BitmapUtils.saveBitmap(bitmap1)
            // If the watermarked save returns blank, localPath keeps outPath and nothing is
            // written to the album.
            if (!watermarkPath.isNullOrBlank()) {
                localPath = watermarkPath
                photoPath = watermarkPath
                if (LoginUtils.isOpenMediaSave(this@handleSavedImage)) {
                    saveToLocalAlbum(watermarkPath, bitmap1)
                }
            }

        } else {
            val originalPath = rotatedBitmap?.let { BitmapUtils.saveBitmap(it) }
            if (!originalPath.isNullOrBlank()) {
                localPath = originalPath
                photoPath = originalPath
            }
            // Unlike the watermark branch, the album save runs even when saving failed, then using
            // the previous localPath.
            if (LoginUtils.isOpenMediaSave(this@handleSavedImage)) {
                saveToLocalAlbum(localPath ?: "", rotatedBitmap ?: sourceBitmap)
            }
        }

        KLog.d(TAG, "localPath path:$localPath , removed path:${outPath.absolutePath}")

        hasPic = !localPath.isNullOrBlank()

        withContext(Dispatchers.Main) {
            // The photo path is passed inside a mutable holder whose element is set before the
            // task runs.
            PreviewShowTask(this@handleSavedImage, kotlin.jvm.internal.Ref.ObjectRef<Any?>().apply { element = photoPath }).run()
        }
    } catch (error: Throwable) {
        KLog.e(TAG, "onImageSaved process failed:${error.message}", error)
        // Reached by any throwable, including the non-null assertions on uri and the EXIF stream.
        localPath = outPath.absolutePath
        hasPic = outPath.exists()
        withContext(Dispatchers.Main) {
            PhotoFallbackTask(this@handleSavedImage).run()
        }
    }
}
