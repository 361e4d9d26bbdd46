/*
 * Defines integer codes for kinds of training material, with -1 meaning all, plus two helpers over
 * them. documentType maps a file URL's extension to a MaterialDocumentType string, and
 * isTrainSupportFile reports whether a material code is one of five common kinds.
 */
package com.teldatro.train.constant

import java.util.Locale

/**
 * 培训资料类型
 */
object MaterialType {
    /**
     * 文档
     */
    const val TYPE_DOCUMENT = 1

    /**
     * 图片
     */
    const val TYPE_IMG = 2

    /**
     * 视频
     */
    const val TYPE_VIDEO = 3

    /**
     * 音频
     */
    const val TYPE_AUDIO = 4

    /**
     * 压缩包
     */
    const val TYPE_ZIP = 5

    /**
     * 富文本
     */
    const val TYPE_RICH_TEXT = 6

    /**
     * 有赞优选
     */
    const val TYPE_GOODS = 7

    /**
     * 综合培训课件
     */
    const val TYPE_COURSE = 8

    /**
     * 全部
     */
    const val TYPE_ALL = -1

    /*
    * 判断当前文档类型
    * @param url 文件地址
    * @return 文档类型
    * */
    fun documentType(url: String): String {
        return try {
            // Takes the text after the last dot and lowercases it with the default locale. With no
            // dot, lastIndexOf gives -1, so the whole URL is used. For example, "a/b.PDF" gives
            // "pdf", while "x.pdf?v=1" gives "pdf?v=1" and falls to TYPE_OTHER.
            val suffix = url.substring(url.lastIndexOf(".") + 1).lowercase(
                Locale.getDefault())
            // Old and new Office extensions each map to one type, and pps counts as PPT.
            when (suffix) {
                "pdf" -> MaterialDocumentType.TYPE_PDF
                "doc", "docx" -> MaterialDocumentType.TYPE_DOC
                "xls", "xlsx" -> MaterialDocumentType.TYPE_EXCEL
                "ppt", "pps", "pptx" -> MaterialDocumentType.TYPE_PPT
                "txt" -> MaterialDocumentType.TYPE_TXT
                else -> MaterialDocumentType.TYPE_OTHER
            }
        } catch (e: Exception) {
            e.printStackTrace()
            MaterialDocumentType.TYPE_OTHER
        }
    }

    object MaterialDocumentType {
        /**
         * PDF
         */
        const val TYPE_PDF = "TYPE_PDF"

        /**
         * DOC
         */
        const val TYPE_DOC = "TYPE_DOC"

        /**
         * EXCEl
         */
        const val TYPE_EXCEL = "TYPE_EXCEL"

        /**
         * PPT
         */
        const val TYPE_PPT = "TYPE_PPT"

        /**
         * TXT
         */
        const val TYPE_TXT = "TYPE_TXT"

        /**
         * 其他
         */
        const val TYPE_OTHER = "TYPE_OTHER"
    }

    /**
     * 是否为常用文件系列
     * @return boolean
     */
    fun isTrainSupportFile(fileType: Int): Boolean {
        // Zip (5), goods (7), course (8) and all (-1) return false.
        return fileType == MaterialType.TYPE_DOCUMENT ||
                fileType == MaterialType.TYPE_IMG ||
                fileType == MaterialType.TYPE_VIDEO ||
                fileType == MaterialType.TYPE_AUDIO ||
                fileType == MaterialType.TYPE_RICH_TEXT
    }
}
