package com.teldatro.utils

/**
 * 图片扩展名工具类
 *
 * 提供图片文件扩展名的判断功能
 * 包含常见的图片格式扩展名列表
 */
public object ImageExtensionUtils {

    /**
     * 支持的图片扩展名集合
     * 包含常见的图片格式扩展名（不区分大小写）
     */
    private val IMAGE_EXTENSIONS = setOf(
        // 常见图片格式
        "jpg", "jpeg",           // JPEG图片
        "png",                  // PNG图片
        "gif",                  // GIF图片
        "bmp",                  // BMP图片
        "webp",                 // WebP图片
        "svg",                  // SVG矢量图

        // 其他图片格式
        "tiff",                 // TIFF图片
        "tif",                  // TIF图片
        "ico",                  // ICO图标
        "heic",                 // HEIC图片（苹果格式）
        "heif",                 // HEIF图片

        // 特殊格式
        "raw",                  // RAW图片格式
        "cr2",                  // Canon RAW格式
        "nef",                  // Nikon RAW格式
        "arw",                  // Sony RAW格式
        "dng"                   // Adobe DNG格式
    )

    /**
     * 判断文件扩展名是否为图片格式
     *
     * @param extension 文件扩展名（可以包含点号，也可以不包含）
     * @return 是否为图片扩展名
     */
    public fun isImageExtension(extension: String?): Boolean {
        if (extension.isNullOrBlank()){
            return false
        }
        // Lowercased first, then one leading dot removed: ".PNG" matches, "..png" does not.
        val ext = extension.lowercase().removePrefix(".")
        return IMAGE_EXTENSIONS.contains(ext)
    }

    /**
     * 判断文件名是否为图片文件
     *
     * @param fileName 文件名（包含扩展名）
     * @return 是否为图片文件
     */
    public fun isImageFile(fileName: String?): Boolean {
        if (fileName.isNullOrBlank()) {
            return false
        }

        // 获取文件扩展名
        val lastDotIndex = fileName.lastIndexOf('.')
        // No dot, or a dot at the end as in "photo.", means no extension. A leading dot still
        // counts: ".png" gives "png" and is true.
        if (lastDotIndex == -1 || lastDotIndex == fileName.length - 1) {
            return false
        }

        val extension = fileName.substring(lastDotIndex + 1)
        return isImageExtension(extension)
    }

    /**
     * 判断文件路径是否为图片文件
     *
     * @param filePath 文件路径
     * @return 是否为图片文件
     */
    public fun isImagePath(filePath: String?): Boolean {
        if (filePath.isNullOrBlank()) {
            return false
        }

        // 从路径中提取文件名
        val fileName = filePath.substringAfterLast('/')
        return isImageFile(fileName)
    }

    /**
     * 获取文件的扩展名
     *
     * @param fileName 文件名
     * @return 扩展名（不包含点号），如果没有扩展名则返回空字符串
     */
    public fun getFileExtension(fileName: String?): String {
        if (fileName.isNullOrBlank()) {
            return ""
        }

        val lastDotIndex = fileName.lastIndexOf('.')
        return if (lastDotIndex == -1 || lastDotIndex == fileName.length - 1) {
            ""
        } else {
            // Lowercased, so "IMG.PNG" gives "png"; blank input, "name" and "name." all give an
            // empty string.
            fileName.substring(lastDotIndex + 1).lowercase()
        }
    }

    /**
     * 获取所有支持的图片扩展名
     *
     * @return 支持的图片扩展名集合（不包含点号）
     */
    public fun getSupportedImageExtensions(): Set<String> {
        // toSet() hands callers a separate set, not the backing one.
        return IMAGE_EXTENSIONS.toSet()
    }

    /**
     * 判断扩展名是否为常见的Web图片格式
     *
     * @param extension 文件扩展名
     * @return 是否为Web常用图片格式
     */
    public fun isCommonWebImageExtension(extension: String?): Boolean {
        if (extension.isNullOrBlank()){
            return false
        }


        // A subset of IMAGE_EXTENSIONS, rebuilt on every call.
        val webImageExtensions = setOf(
            "jpg", "jpeg", "png", "gif", "webp"
        )

        val ext = extension.lowercase().removePrefix(".")
        return webImageExtensions.contains(ext)
    }

    /**
     * 判断扩展名是否为矢量图片格式
     *
     * @param extension 文件扩展名
     * @return 是否为矢量图片格式
     */
    public fun isVectorImageExtension(extension: String?): Boolean {
        if (extension.isNullOrBlank()){
            return false
        }

        val vectorExtensions = setOf(
            "svg"
        )

        val ext = extension.lowercase().removePrefix(".")
        return vectorExtensions.contains(ext)
    }
}
