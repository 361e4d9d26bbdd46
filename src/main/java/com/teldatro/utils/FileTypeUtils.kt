/*
 * Classifies a file name into a small set of category labels by its extension, then answers yes/no
 * questions about those labels. fileTypeOther does all the parsing, case-insensitively. Every
 * other predicate calls it, directly or through another predicate, and compares the label it
 * returns, so adding an extension to the when table changes every predicate that checks that
 * label.
 */
package com.teldatro.utils

import java.util.Locale

object FileTypeUtils {

    /**
     * 工具类，判断文件类型
     */
 @JvmStatic
    fun fileTypeOther(name: String): String {
        return try {
            // With no dot, lastIndexOf returns -1, so the whole name becomes the extension: a bare
            // "mp4" yields "mp4", while "a.tar.gz" yields "gz", which maps to "other".
            val substring = name.substring(name.lastIndexOf(".") + 1)
            // Lowercasing with Locale.ROOT lets "Photo.JPG" match "jpg". Several extensions share
            // a label, so mov reports as "mp4" and jpeg as "jpg".
            when (substring.lowercase(Locale.ROOT)) {
                "mp4", "mov" -> "mp4"
                "pdf" -> "pdf"
                "mp3" -> "mp3"
                "doc", "docx" -> "doc"
                "ppt", "pptx" -> "ppt"
                "xls", "xlsx" -> "excel"
                "jpg", "png", "jpeg" -> "jpg"
                "gif" -> "gif"
                "bmp" -> "bmp"
                "zip", "rar" -> "zip"
                "pps" -> "pps"
                "txt" -> "txt"
                else -> "other"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "other"
        }
    }


    /**
     * 判断文件是否为视频文件,mp4
     */
    @JvmStatic
    fun isVideoFile(name: String): Boolean {
        return fileTypeOther(name) == "mp4"
    }

    /**
     * 判断文件类型是否为音频文件,mp3
     */
    @JvmStatic
    fun isAudioFile(name: String): Boolean {
        return fileTypeOther(name) == "mp3"
    }

    /**
     * 判断文件类型是否为图片文件,jpg,bmp
     */
    @JvmStatic
    fun isPictureFile(name: String): Boolean {
        // A bmp file passes here as well as in isBmp, because a picture means either the "jpg" or
        // the "bmp" label.
        return fileTypeOther(name) == "jpg" || fileTypeOther(name) == "bmp"
    }

    /**
     * 判断文件类型是否为图片文件,gif
     */
    @JvmStatic
    fun isGifFile(name: String): Boolean {
        return fileTypeOther(name) == "gif"
    }

    /**
     * 判断文件类型是否为图片文件,bmp
     */
    @JvmStatic
    fun isBmp(name: String): Boolean {
        return fileTypeOther(name) == "bmp"
    }

    /**
     * 判断文件类型是否为文档文件,pdf,ppt,doc,xls,pps
     */
    @JvmStatic
    fun isDocFile(name: String): Boolean {
        // The "excel" label covers xls and xlsx. txt does not count as a document here, unlike in
        // isAiDocFileSupport.
        return fileTypeOther(name) == "pdf"
                || fileTypeOther(name) == "ppt" || fileTypeOther(name) == "doc"
                || fileTypeOther(name) == "excel"|| fileTypeOther(name) == "pps"
    }

    /**
     * 判断文件是否ai文档文件,目前仅支持pdf,ppt,doc,txt
     */
    @JvmStatic
    fun isAiDocFileSupport(name: String): Boolean {
        return fileTypeOther(name) == "pdf"
                || fileTypeOther(name) == "ppt" || fileTypeOther(name) == "doc" || fileTypeOther(name) == "txt"
    }

    /**
     * 判断文件是否为多媒体文件
     */
    @JvmStatic
    fun isMediaFile(name: String): Boolean {
        return (isAudioFile(name) || isVideoFile(name))
    }

    /**
     * 仅支持处理照片和视频
     */
    @JvmStatic
    fun isDICMFile(name: String): Boolean {
        return (isPictureFile(name) || isVideoFile(name))
    }

    /**
     * 判断训练是否支持的文件
     */
    @JvmStatic
    fun isTrainSupportFile(name: String): Boolean {
        // Accepts documents, pictures, audio, video and gif, and rejects zip, txt and "other".
        return (isDocFile(name) || isPictureFile(name) || isMediaFile(name) || isGifFile(name))
    }

    /**
     * 判断文件是否为ZIP文件
     */
    fun isZipFile(name: String): Boolean {
        return fileTypeOther(name) == "zip"
    }

    /**
     * 判断文件是否为PDF文件
     */
    fun isPDF(name: String): Boolean {
        return fileTypeOther(name) == "pdf"
    }

    /**
     * 判断作业允许的文件类型
     */
    fun isWorkAllowFile(name: String): Boolean {
        // Unlike isTrainSupportFile, this accepts zip archives but no pictures, gif or video.
        return isZipFile(name) || isDocFile(name) || isAudioFile(name)
    }


    /**
     * 判断素材无需打水印的文件类型
     */
    fun isMaterialWaterMarkSupportFile(name: String): Boolean {
        return isPictureFile(name) || isDocFile(name) || isGifFile(name)
    }

}
