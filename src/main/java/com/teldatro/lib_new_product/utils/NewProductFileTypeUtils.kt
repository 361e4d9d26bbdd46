/*
 * Classifies a file name by its extension into a coarse category string, and every boolean check
 * reuses that single mapping. Matching ignores case because the suffix is lowercased first. The
 * upload check accepts everything the display check does, plus archives and dwg drawings.
 */
package com.teldatro.lib_new_product.utils

import java.util.Locale

object NewProductFileTypeUtils {
    @JvmStatic
    fun fileTypeOther(name: String): String {
        try {
            // With no dot, lastIndexOf gives -1 and substring(0) takes the whole name, so "README"
            // becomes "readme" and maps to "other". "Photo.JPG" becomes "jpg", and "a.tar.gz" only
            // looks at "gz".
            val suffix = name.substring(name.lastIndexOf(".")+1).lowercase(Locale.ROOT)
            return when(suffix) {
                "docx", "doc" -> "doc"
                "jpg", "jpeg", "png" -> "jpg"
                "mp3" -> "mp3"
                "mp4", "mov" -> "mp4"
                "xls", "xlsx" -> "excel"
                "gif" -> "gif"
                "pptx", "ppt" -> "ppt"
                "pdf" -> "pdf"
                "zip", "7z", "rar" -> "zip"
                "dwg" -> "dwg"
                else -> "other"
            }
        } catch (e: Exception) {
            // Any exception during classification falls through to "other".
            e.printStackTrace()
        }
        return "other"
    }
    
    @JvmStatic
    fun isVideoFile(name: String): Boolean {
        // The "mp4" category also covers mov files.
        return fileTypeOther(name).equals("mp4")
    }
    
    @JvmStatic
    fun isAudioFile(name: String): Boolean {
        return fileTypeOther(name).equals("mp3")
    }
    
    @JvmStatic
    fun isPictureFile(name: String): Boolean {
        return fileTypeOther(name).equals("jpg")
    }
    
    @JvmStatic
    fun isGifFile(name: String): Boolean {
        return fileTypeOther(name).equals("gif")
    }
    
    @JvmStatic
    fun isDocFile(name: String): Boolean {
        // Documents are pdf, ppt/pptx, doc/docx and xls/xlsx; each comparison calls fileTypeOther
        // again.
        return fileTypeOther(name).equals("pdf") || fileTypeOther(name).equals("ppt")
                
                || fileTypeOther(name).equals("doc") || fileTypeOther(name).equals("excel")
    }
    
    @JvmStatic
    fun isMediaFile(name: String): Boolean {
        return isAudioFile(name) || isVideoFile(name)
    }

    @JvmStatic
    fun isRARFile(name: String): Boolean {
        return fileTypeOther(name).equals("zip")
    }

    @JvmStatic
    fun isDWGFile(name: String) = fileTypeOther(name).equals("dwg")
    
    @JvmStatic
    fun isNewProductSupportFile(name: String): Boolean {
        // Archives and dwg files are not included here, unlike the upload check below.
        return isDocFile(name) ||
                isPictureFile(name) || isMediaFile(name) || isGifFile(name)
    }

    @JvmStatic
    fun isNewProductUploadSupportFile(name: String): Boolean {
        return isDocFile(name) ||
                isPictureFile(name) || isMediaFile(name) || isGifFile(name) || isRARFile(name) || isDWGFile(name)
    }

}
