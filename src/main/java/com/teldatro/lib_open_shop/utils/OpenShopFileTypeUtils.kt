/*
 * Sorts file names into a small set of category strings by their extension, and builds every type
 * check on top of that one mapping. fileTypeOther takes the text after the last dot, lowercases it
 * and maps it to a category. Each is* method compares that result with one category string. The
 * two support checks combine those results, and the upload check accepts a wider set.
 */
package com.teldatro.lib_open_shop.utils

import java.util.Locale

object  OpenShopFileTypeUtils {
    @JvmStatic
    fun fileTypeOther(name: String):String{
        try {
            // With no dot, lastIndexOf gives -1, so substring(0) keeps the whole name: a bare
            // "mp4" is classified as mp4.
            val result: Int = name.lastIndexOf(".")
            // Locale.ROOT keeps lowercasing the same on every device language, so "Photo.JPEG"
            // becomes "jpeg" and maps to "jpg".
            val fileType = name.substring(result+1).lowercase(Locale.ROOT)
            //根据后缀，来返回文件的类型
            when(fileType)
            {
                "jpg","png","jpeg" -> return "jpg"
                "gif"->return "gif"
                "doc","docx"->return "doc"
                "ppt","pptx"->return "ppt"
                "xlsx","xls"->return "excel"
                "zip","rar","7z"->return "zip"
                "pdf"->return "pdf"
                "dwg"->return "dwg"
                "mp4","mov"->return "mp4"
                "mp3"->return "mp3"
                else->return "other"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception while classifying yields "other", the same result as an unknown
            // extension.
            return "other"
        }
    }

    @JvmStatic
    fun isVideoFile(name: String):Boolean{
        return fileTypeOther(name) == "mp4"
    }

    @JvmStatic
    fun isAudioFile(name: String):Boolean{
        return fileTypeOther(name) == "mp3"
    }
    @JvmStatic
    fun isPictureFile(name: String):Boolean{
        // True for png and jpeg as well, because all three map to "jpg".
        return fileTypeOther(name) == "jpg"
    }
    @JvmStatic
    fun isGifFile(name: String):Boolean{
        return fileTypeOther(name) == "gif"
    }

    @JvmStatic
    fun isDocFile(name: String):Boolean{
        // Each comparison runs fileTypeOther again, so a name can be classified up to four times.
        return fileTypeOther(name) == "pdf" || fileTypeOther(name) == "ppt" || fileTypeOther(name) == "doc" || fileTypeOther(name) == "excel"
    }

    @JvmStatic
    fun isMediaFile(name: String):Boolean{
        return isAudioFile(name) || isVideoFile(name)
    }

    @JvmStatic
    fun isRARFile(name: String):Boolean{
        // Also true for rar and 7z, which share the "zip" category.
        return fileTypeOther(name) == "zip"
    }

    @JvmStatic
    fun isDWGFile(name: String):Boolean{
        return  fileTypeOther(name) == "dwg"
    }


    //是否是开店配置所支持的文件
    @JvmStatic
    fun isOpenShopSupportFile(name: String):Boolean{
        return isDocFile(name) || isPictureFile(name) || isMediaFile(name) || isGifFile(name)
    }

    @JvmStatic
    fun isOpenShopUploadSupportFile(name:String):Boolean{
        // Adds archives and dwg to the formats accepted by isOpenShopSupportFile.
        return isDocFile(name) || isPictureFile(name) || isMediaFile(name) || isGifFile(name) || isRARFile(name) || isDWGFile(name)
    }

}
