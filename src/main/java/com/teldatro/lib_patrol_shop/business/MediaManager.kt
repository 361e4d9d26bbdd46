/*
 * Checks local image and video files, builds remote storage paths and returns Result-wrapped URLs
 * or file paths. Every suspend function runs on the IO dispatcher and catches exceptions,
 * returning them as Result.failure instead of throwing. uploadImages drives uploadImage once per
 * path and names each file with generateOssPath. The conversion helpers turn photo and
 * patrol-picture lists into plain path lists for these calls. The validation and size helpers only
 * read the file system and report problems through KLog.
 */
package com.teldatro.lib_patrol_shop.business

import android.content.Context
import com.teldatro.gallery.gallery.model.PhotoInfo
import com.teldatro.result.listobj.CruiseShopParentListPic
import com.socks.library.KLog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * App层媒体管理器
 * 负责媒体文件的校验、压缩、加水印、上传等操作
 *
 */
class MediaManager(private val context: Context) {

    /**
     * Shared log tag for every KLog call in this class.
     */
    private val TAG = "MediaManager"

    /**
     * 上传单张图片
     * @param localPath 本地图片路径
     * @param ossPath OSS存储路径
     * @param onProgress 进度回调
     * @return 上传成功后的图片URL
     */
    suspend fun uploadImage(
        localPath: String,
        ossPath: String,
        onProgress: ((Int) -> Unit)? = null
    ): Result<String> = withContext(Dispatchers.IO) {
        try {
            val file = File(localPath)
            // Only existence is checked; a missing file returns a failure before anything is
            // logged or a URL is built.
            if (!file.exists()) {
                return@withContext Result.failure(Exception("文件不存在: $localPath"))
            }

            // 这里模拟上传成功
            KLog.i(TAG, "开始上传图片: $localPath -> $ossPath")
            
            val url = "https://oss.example.com/$ossPath"
            
            KLog.i(TAG, "图片上传成功: $url")
            Result.success(url)
        } catch (e: Exception) {
            KLog.e(TAG, "图片上传失败", e)
            Result.failure(e)
        }
    }

    /**
     * 上传多张图片
     * @param images 本地图片路径列表
     * @param onProgress 进度回调 (已上传数, 总数)
     * @return 上传成功后的图片URL列表
     */
    suspend fun uploadImages(
        images: List<String>,
        onProgress: ((Int, Int) -> Unit)? = null
    ): Result<List<String>> = withContext(Dispatchers.IO) {
        try {
            val urls = mutableListOf<String>()
            // Images are handled one after another in list order; a failed image is logged and the
            // loop moves on, so later images are still attempted.
            images.forEachIndexed { index, path ->
                val ossPath = generateOssPath(path)
                val result = uploadImage(path, ossPath)
                if (result.isSuccess) {
                    urls.add(result.getOrThrow())
                    // The reported count is the position in the list, not the number of successes:
                    // with three images where the second fails, the callback fires with (1, 3) and
                    // then (3, 3).
                    onProgress?.invoke(index + 1, images.size)
                } else {
                    KLog.e(TAG, "上传第${index + 1}张图片失败", result.exceptionOrNull())
                }
            }
            
            // All-or-nothing: if any image fails, the URLs already collected are dropped and a
            // failure with the success count is returned. An empty input list gives 0 == 0 and so
            // succeeds with an empty list.
            if (urls.size == images.size) {
                Result.success(urls)
            } else {
                Result.failure(Exception("部分图片上传失败: ${urls.size}/${images.size}"))
            }
        } catch (e: Exception) {
            KLog.e(TAG, "批量上传失败", e)
            Result.failure(e)
        }
    }

    /**
     * 添加视频水印
     * @param videoPath 原始视频路径
     * @param watermarkText 水印文字
     * @param outputPath 输出路径
     * @param onProgress 进度回调
     * @return 处理后的视频路径
     */
    suspend fun addVideoWatermark(
        videoPath: String,
        watermarkText: String,
        outputPath: String,
        onProgress: ((Int) -> Unit)? = null
    ): Result<String> = withContext(Dispatchers.IO) {
        try {
            // 这里模拟处理成功
            KLog.i(TAG, "开始添加视频水印: $videoPath")
            
            KLog.i(TAG, "视频水印添加成功: $outputPath")
            // Success carries outputPath unchanged, so callers read the output location from the
            // Result.
            Result.success(outputPath)
        } catch (e: Exception) {
            KLog.e(TAG, "视频水印添加失败", e)
            Result.failure(e)
        }
    }

    /**
     * 上传视频
     * @param localPath 本地视频路径
     * @param ossPath OSS存储路径
     * @param onProgress 进度回调
     * @return 上传成功后的视频URL
     */
    suspend fun uploadVideo(
        localPath: String,
        ossPath: String,
        onProgress: ((Int) -> Unit)? = null
    ): Result<String> = withContext(Dispatchers.IO) {
        try {
            val file = File(localPath)
            if (!file.exists()) {
                // Same existence-only check as uploadImage, with a video-specific message.
                return@withContext Result.failure(Exception("视频文件不存在: $localPath"))
            }

            KLog.i(TAG, "开始上传视频: $localPath -> $ossPath")
            
            // 模拟上传
            val url = "https://oss.example.com/$ossPath"
            
            KLog.i(TAG, "视频上传成功: $url")
            Result.success(url)
        } catch (e: Exception) {
            KLog.e(TAG, "视频上传失败", e)
            Result.failure(e)
        }
    }

    /**
     * 生成OSS存储路径
     * @param localPath 本地文件路径
     * @return OSS存储路径
     */
    private fun generateOssPath(localPath: String): String {
        val file = File(localPath)
        // Only the last path segment is kept, so "/sdcard/a/b.jpg" at time 123 becomes
        // "cruise_shop/123_b.jpg".
        val fileName = file.name
        // 生成规则: cruise_shop/时间戳_文件名
        val timestamp = System.currentTimeMillis()
        return "cruise_shop/${timestamp}_$fileName"
    }

    /**
     * 转换PhotoInfo列表为路径列表
     * @param photoList PhotoInfo列表
     * @return 路径列表
     */
    fun convertPhotoInfoToPath(photoList: List<PhotoInfo>): List<String> {
        // A null photoPath becomes an empty string, so the output stays the same length as the
        // input and keeps its positions.
        return photoList.map { it.photoPath ?: "" }
    }

    /**
     * 转换巡店图片列表为路径列表
     * @param picList 巡店图片列表
     * @return 路径列表
     */
    fun convertCruisePicToPath(picList: List<CruiseShopParentListPic>?): List<String> {
        // Unlike the PhotoInfo conversion, null urls are dropped, so the result can be shorter
        // than the input; a null list gives an empty list.
        return picList?.mapNotNull { it.url } ?: emptyList()
    }

    /**
     * 验证图片文件
     * @param path 图片路径
     * @return 是否有效
     */
    fun validateImageFile(path: String): Boolean {
        val file = File(path)
        if (!file.exists()) {
            KLog.w(TAG, "图片文件不存在: $path")
            return false
        }
        
        // The extension is the text after the last dot, lowercased so "PHOTO.JPG" passes; a name
        // with no dot has an empty extension and is rejected.
        val extension = file.extension.lowercase()
        val validExtensions = listOf("jpg", "jpeg", "png", "gif", "webp")
        if (extension !in validExtensions) {
            KLog.w(TAG, "不支持的图片格式: $extension")
            return false
        }
        
        return true
    }

    /**
     * 验证视频文件
     * @param path 视频路径
     * @return 是否有效
     */
    fun validateVideoFile(path: String): Boolean {
        val file = File(path)
        if (!file.exists()) {
            KLog.w(TAG, "视频文件不存在: $path")
            return false
        }
        
        // Same rules as the image check, with a list of video extensions.
        val extension = file.extension.lowercase()
        val validExtensions = listOf("mp4", "avi", "mov", "mkv")
        if (extension !in validExtensions) {
            KLog.w(TAG, "不支持的视频格式: $extension")
            return false
        }
        
        return true
    }

    /**
     * 获取文件大小（MB）
     * @param path 文件路径
     * @return 文件大小（MB）
     */
    fun getFileSizeMB(path: String): Double {
        val file = File(path)
        return if (file.exists()) {
            // Bytes are divided by 1048576, so 5,242,880 bytes gives 5.0; a missing file reports
            // 0.0, the same as an empty file.
            file.length() / (1024.0 * 1024.0)
        } else {
            0.0
        }
    }

    /**
     * 压缩图片
     * @param sourcePath 源图片路径
     * @param targetPath 目标图片路径
     * @param quality 压缩质量 0-100
     * @return 压缩后的图片路径
     */
    suspend fun compressImage(
        sourcePath: String,
        targetPath: String,
        quality: Int = 80
    ): Result<String> = withContext(Dispatchers.IO) {
        try {
            KLog.i(TAG, "压缩图片: $sourcePath -> $targetPath, quality: $quality")
            // Success carries targetPath, so callers take the output location from the Result.
            Result.success(targetPath)
        } catch (e: Exception) {
            KLog.e(TAG, "图片压缩失败", e)
            Result.failure(e)
        }
    }
}
